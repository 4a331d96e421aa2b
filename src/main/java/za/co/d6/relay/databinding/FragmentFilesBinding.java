/*
 * Gives typed access to the six required child views of the fragment_files layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind finds the views in declaration order and
 * throws on the first absent one. Otherwise it builds an instance whose public final fields stay
 * fixed.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class FragmentFilesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView emptyData;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listFilters;

  @NonNull
  public final RecyclerView listResources;

  @NonNull
  public final TextView pullToRefreshText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentFilesBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView emptyData,
      @NonNull TextView emptyText, @NonNull RecyclerView listFilters,
      @NonNull RecyclerView listResources, @NonNull TextView pullToRefreshText,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.emptyText = emptyText;
    this.listFilters = listFilters;
    this.listResources = listResources;
    this.pullToRefreshText = pullToRefreshText;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps root pointing at the layout's own top
    // view, which bind needs. The parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so after a break the variable identifies the view that was
    // not found. With emptyData missing, for instance, the thrown message names empty_data.
    missingId: {
      id = za.co.d6.optimihome.R.id.empty_data;
      NestedScrollView emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_filters;
      RecyclerView listFilters = ViewBindings.findChildViewById(rootView, id);
      if (listFilters == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_resources;
      RecyclerView listResources = ViewBindings.findChildViewById(rootView, id);
      if (listResources == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast fails if the layout's root
      // is not a LinearLayout.
      return new FragmentFilesBinding((LinearLayout) rootView, emptyData, emptyText, listFilters,
          listResources, pullToRefreshText, refresh);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
