/*
 * Gives typed access to the fragment_media layout's views: a nested scroll view, two text views,
 * two recycler views and a swipe refresh layout. Both inflate overloads lead into bind. Bind looks
 * up all six children by ID in field order and builds the binding only when every one exists.
 * Otherwise it throws an exception naming the first ID it did not find. The root is cast to
 * LinearLayout.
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

/**
 * Every view here is required, so no field of a built binding is null.
 */
public final class FragmentMediaBinding implements ViewBinding {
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

  private FragmentMediaBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView emptyData, @NonNull TextView emptyText,
      @NonNull RecyclerView listFilters, @NonNull RecyclerView listResources,
      @NonNull TextView pullToRefreshText, @NonNull SwipeRefreshLayout refresh) {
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
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    // Passing attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching so that, after a break, the throw below still knows
    // which ID failed.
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

      // Because of this cast, a root that is not a LinearLayout fails with ClassCastException even
      // when all children were found.
      return new FragmentMediaBinding((LinearLayout) rootView, emptyData, emptyText, listFilters,
          listResources, pullToRefreshText, refresh);
    }
    // For example, if list_resources is absent, the checks for empty_data, empty_text and
    // list_filters pass, the break leaves id at list_resources, and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
