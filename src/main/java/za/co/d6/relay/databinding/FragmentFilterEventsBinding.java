/*
 * Wraps the fragment_filter_events layout, a NestedScrollView holding a TextView and a
 * RecyclerView, in a binding with one field per view. inflate builds the tree and passes it to
 * bind. bind finds both views and either constructs the binding or throws naming the missing id.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentFilterEventsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a TextView, not a Button, and bound through the button_done id.
   */
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final RecyclerView listChannelFilters;

  private FragmentFilterEventsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buttonDone, @NonNull RecyclerView listChannelFilters) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.listChannelFilters = listChannelFilters;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params and leaves attaching to the check below. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If button_done is absent, the break leaves id at that value and list_channel_filters is
    // never searched.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_channel_filters;
      RecyclerView listChannelFilters = ViewBindings.findChildViewById(rootView, id);
      if (listChannelFilters == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast needs a NestedScrollView root.
      return new FragmentFilterEventsBinding((NestedScrollView) rootView, buttonDone,
          listChannelFilters);
    }
    // Gives the name of whichever of the two ids stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
