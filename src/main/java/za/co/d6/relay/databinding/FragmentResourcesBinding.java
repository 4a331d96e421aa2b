/*
 * Looks up the two required children of the resources screen, a ViewPager2 and a TabLayout, and
 * holds them together with the ConstraintLayout root. inflate creates the layout and hands it to
 * bind. bind checks each required id in turn and throws before any binding object exists if one is
 * absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import za.co.d6.relay.R;

public final class FragmentResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 containerFragments;

  @NonNull
  public final TabLayout containerTabs;

  private FragmentResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 containerFragments, @NonNull TabLayout containerTabs) {
    this.rootView = rootView;
    this.containerFragments = containerFragments;
    this.containerTabs = containerTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. A true attachToParent therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = za.co.d6.optimihome.R.id.container_fragments;
      ViewPager2 containerFragments = ViewBindings.findChildViewById(rootView, id);
      if (containerFragments == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_tabs;
      TabLayout containerTabs = ViewBindings.findChildViewById(rootView, id);
      if (containerTabs == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException.
      return new FragmentResourcesBinding((ConstraintLayout) rootView, containerFragments,
          containerTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the tab strip is absent, the message ends with the resource name of
    // container_tabs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
