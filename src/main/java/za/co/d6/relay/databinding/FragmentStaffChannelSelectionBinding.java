/*
 * Holds the channel selection screen's RelativeLayout root together with its app bar, chip group
 * and toolbar. inflate builds the layout and passes it to bind, which looks up the three views in
 * order. bind reports the first absent view by resource name instead of returning a partial
 * binding.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import za.co.d6.relay.R;

public final class FragmentStaffChannelSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ChipGroup groupChannels;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStaffChannelSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ChipGroup groupChannels, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.groupChannels = groupChannels;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffChannelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffChannelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_staff_channel_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffChannelSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id set to the missing view's id. For example, a
    // layout without the chip group stops the search there and never checks the toolbar.
    missingId: {
      id = za.co.d6.optimihome.R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.group_channels;
      ChipGroup groupChannels = ViewBindings.findChildViewById(rootView, id);
      if (groupChannels == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.toolbar;
      // The view under this id must be the androidx Toolbar class; a different class fails the
      // assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException.
      return new FragmentStaffChannelSelectionBinding((RelativeLayout) rootView, appbar,
          groupChannels, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
