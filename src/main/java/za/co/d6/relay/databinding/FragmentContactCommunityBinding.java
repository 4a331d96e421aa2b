/*
 * Turns the community contact layout into one object with a final field per view. The layout is a
 * ConstraintLayout holding a ViewPager2, a TabLayout, a bottom LinearLayout and a spinner. inflate
 * builds the tree from the layout resource and bind checks the four children by id in turn.
 * Callers get either a complete binding or an exception naming the first view that is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import za.co.d6.relay.R;

public final class FragmentContactCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 containerFragments;

  @NonNull
  public final TabLayout containerTabs;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final AppCompatSpinner spinnerCommunities;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private FragmentContactCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 containerFragments, @NonNull TabLayout containerTabs,
      @NonNull LinearLayout sectionBottom, @NonNull AppCompatSpinner spinnerCommunities) {
    this.rootView = rootView;
    this.containerFragments = containerFragments;
    this.containerTabs = containerTabs;
    this.sectionBottom = sectionBottom;
    this.spinnerCommunities = spinnerCommunities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Attaching, if asked
    // for, happens next through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_contact_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both container_fragments and container_tabs reports
      // container_fragments.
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

      id = R.id.section_bottom;
      LinearLayout sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.spinner_communities;
      AppCompatSpinner spinnerCommunities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommunities == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentContactCommunityBinding((ConstraintLayout) rootView, containerFragments,
          containerTabs, sectionBottom, spinnerCommunities);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
