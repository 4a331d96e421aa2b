/*
 * Provides typed references into the fragment_filter_notices layout: a done TextView, two
 * SwitchCompat toggles and two RecyclerViews, all under a NestedScrollView root. Callers obtain an
 * instance through inflate or bind. bind checks all five ids in turn and throws on the first one
 * it cannot find, so the fields of a returned instance are never null.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentFilterNoticesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buttonDone;

  /**
   * Holds only the reference; the checked state is read and set through the SwitchCompat itself.
   */
  @NonNull
  public final SwitchCompat filterImportant;

  @NonNull
  public final SwitchCompat filterUnread;

  @NonNull
  public final RecyclerView listChannelFilters;

  @NonNull
  public final RecyclerView listIncludeOnly;

  /**
   * Parameter order must match the argument order in bind's return statement. Two SwitchCompat and
   * two RecyclerView parameters share types, so a swap would still compile.
   */
  private FragmentFilterNoticesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buttonDone, @NonNull SwitchCompat filterImportant,
      @NonNull SwitchCompat filterUnread, @NonNull RecyclerView listChannelFilters,
      @NonNull RecyclerView listIncludeOnly) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.filterImportant = filterImportant;
    this.filterUnread = filterUnread;
    this.listChannelFilters = listChannelFilters;
    this.listIncludeOnly = listIncludeOnly;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_filter_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterNoticesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: button_done, filter_important, filter_unread,
    // list_channel_filters, list_include_only. A null at any step breaks out with id holding that
    // step's id.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.filter_important;
      SwitchCompat filterImportant = ViewBindings.findChildViewById(rootView, id);
      if (filterImportant == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.filter_unread;
      SwitchCompat filterUnread = ViewBindings.findChildViewById(rootView, id);
      if (filterUnread == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_channel_filters;
      RecyclerView listChannelFilters = ViewBindings.findChildViewById(rootView, id);
      if (listChannelFilters == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_include_only;
      RecyclerView listIncludeOnly = ViewBindings.findChildViewById(rootView, id);
      if (listIncludeOnly == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a NestedScrollView for the
      // cast.
      return new FragmentFilterNoticesBinding((NestedScrollView) rootView, buttonDone,
          filterImportant, filterUnread, listChannelFilters, listIncludeOnly);
    }
    // getResourceName gives the full name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
