/*
 * Binds the fragment_channel_customisation layout: a ConstraintLayout root holding an empty-state
 * container, a RecyclerView, a SwipeRefreshLayout, a bottom section and a spinner. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the five children by ID in
 * declaration order and constructs the binding only once all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentChannelCustomisationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final RecyclerView listChannels;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout sectionBottom;

  @NonNull
  public final AppCompatSpinner spinnerCommunities;

  /**
   * The constructor is private, so every instance comes from bind with all five children already
   * verified as non-null.
   */
  private FragmentChannelCustomisationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerEmpty, @NonNull RecyclerView listChannels,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout sectionBottom,
      @NonNull AppCompatSpinner spinnerCommunities) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.listChannels = listChannels;
    this.refresh = refresh;
    this.sectionBottom = sectionBottom;
    this.spinnerCommunities = spinnerCommunities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelCustomisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelCustomisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added afterwards when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_channel_customisation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelCustomisationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. A break therefore leaves id on the first child that
    // returned null, and later children are skipped. For example, a layout missing both refresh
    // and spinner_communities fails naming refresh.
    missingId: {
      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_channels;
      RecyclerView listChannels = ViewBindings.findChildViewById(rootView, id);
      if (listChannels == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      // All five lookups succeeded to get here. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentChannelCustomisationBinding((ConstraintLayout) rootView, containerEmpty,
          listChannels, refresh, sectionBottom, spinnerCommunities);
    }
    // The resource name of the missing ID goes into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
