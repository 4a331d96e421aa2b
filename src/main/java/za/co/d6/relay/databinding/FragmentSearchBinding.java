/*
 * Finds and holds the eight required views of the search screen: app bar, collapsing toolbar, chip
 * group, the empty and initial-message containers, the notice list, the swipe-refresh wrapper and
 * the coordinator. Callers either inflate the layout here or pass an existing root to bind. bind
 * looks the views up in a fixed order and either returns a binding with every field non-null or
 * throws.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import za.co.d6.relay.R;

/**
 * Holds only views that existed when bind ran; it does not look them up again if the hierarchy
 * changes later.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ChipGroup containerChips;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerInitMessage;

  @NonNull
  public final RecyclerView listNotices;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ChipGroup containerChips, @NonNull LinearLayout containerEmpty,
      @NonNull LinearLayout containerInitMessage, @NonNull RecyclerView listNotices,
      @NonNull SwipeRefreshLayout refresh, @NonNull CoordinatorLayout rootCoordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.containerChips = containerChips;
    this.containerEmpty = containerEmpty;
    this.containerInitMessage = containerInitMessage;
    this.listNotices = listNotices;
    this.refresh = refresh;
    this.rootCoordinator = rootCoordinator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first missing view stops the search; later ids are
    // not checked. For example, if both the chip group and the notice list are absent, only
    // container_chips is reported.
    missingId: {
      id = za.co.d6.optimihome.R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, so the root itself never matches one of
      // these ids.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_chips;
      ChipGroup containerChips = ViewBindings.findChildViewById(rootView, id);
      if (containerChips == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_init_message;
      LinearLayout containerInitMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerInitMessage == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_notices;
      RecyclerView listNotices = ViewBindings.findChildViewById(rootView, id);
      if (listNotices == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.root_coordinator;
      // A view found under this id whose class is not CoordinatorLayout fails the assignment with
      // ClassCastException rather than taking the missing-view path.
      CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinator == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, containerChips, containerEmpty, containerInitMessage, listNotices,
          refresh, rootCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
