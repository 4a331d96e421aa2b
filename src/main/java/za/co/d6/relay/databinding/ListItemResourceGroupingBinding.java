/*
 * Binds a grouping row that pairs a month label with a RecyclerView of resources. inflate expands
 * R.layout.list_item_resource_grouping and passes its LinearLayout root to bind. bind finds
 * grid_resources and text_month by id and wraps them with the root. bind only locates the
 * RecyclerView; setting it up is left to the caller. A missing child makes bind throw with that
 * child's name.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemResourceGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridResources;

  @NonNull
  public final TextView textMonth;

  private ListItemResourceGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridResources, @NonNull TextView textMonth) {
    this.rootView = rootView;
    this.gridResources = gridResources;
    this.textMonth = textMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResourceGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResourceGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_resource_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResourceGroupingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // grid_resources is checked before text_month. If both are absent, id still holds
      // R.id.grid_resources when the block is left.
      id = R.id.grid_resources;
      RecyclerView gridResources = ViewBindings.findChildViewById(rootView, id);
      if (gridResources == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      return new ListItemResourceGroupingBinding((LinearLayout) rootView, gridResources, textMonth);
    }
    // The failing lookup's id is turned into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
