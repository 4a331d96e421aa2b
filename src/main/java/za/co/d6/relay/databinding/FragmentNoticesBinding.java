/*
 * Collects typed references to the seventeen child views of the fragment_notices layout, whose
 * root is a ConstraintLayout. The views are two ad views, app bar and collapsing toolbar parts,
 * two images, two recycler views, a swipe refresh layout, an extended floating action button, a
 * card, a coordinator, a text view and several containers. Both inflate overloads end in bind,
 * which searches the root for each child by ID in field order and returns a binding only if all
 * are present. The first missing view stops binding with a NullPointerException naming its ID, so
 * no field of a returned binding is null.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import za.co.zentenor.android.views.AdyoZoneView;
import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.CombinationAdView;

public final class FragmentNoticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding only locates this view and the CombinationAdView below; it does not configure either
   * one.
   */
  @NonNull
  public final AdyoZoneView adSponsorTop;

  @NonNull
  public final CombinationAdView adSponsorTopAll;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ExtendedFloatingActionButton buttonCompose;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout containerCover;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerSponsoredBy;

  @NonNull
  public final LinearLayout containerSponsoredByAll;

  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RecyclerView listFilters;

  @NonNull
  public final RecyclerView listNotices;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Found as a child by ID and separate from rootView, which is the ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final TextView textSponsorAll;

  /**
   * Private, so bind is the only way to build an instance; it stores the seventeen views as given,
   * with no further checks.
   */
  private FragmentNoticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdyoZoneView adSponsorTop, @NonNull CombinationAdView adSponsorTopAll,
      @NonNull AppBarLayout appBarLayout, @NonNull ExtendedFloatingActionButton buttonCompose,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout containerCover, @NonNull LinearLayout containerEmpty,
      @NonNull LinearLayout containerSponsoredBy, @NonNull LinearLayout containerSponsoredByAll,
      @NonNull CardView frameLayout, @NonNull ImageView imageCover, @NonNull ImageView imageLogo,
      @NonNull RecyclerView listFilters, @NonNull RecyclerView listNotices,
      @NonNull SwipeRefreshLayout refresh, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull TextView textSponsorAll) {
    this.rootView = rootView;
    this.adSponsorTop = adSponsorTop;
    this.adSponsorTopAll = adSponsorTopAll;
    this.appBarLayout = appBarLayout;
    this.buttonCompose = buttonCompose;
    this.collapsingToolbar = collapsingToolbar;
    this.containerCover = containerCover;
    this.containerEmpty = containerEmpty;
    this.containerSponsoredBy = containerSponsoredBy;
    this.containerSponsoredByAll = containerSponsoredByAll;
    this.frameLayout = frameLayout;
    this.imageCover = imageCover;
    this.imageLogo = imageLogo;
    this.listFilters = listFilters;
    this.listNotices = listNotices;
    this.refresh = refresh;
    this.rootCoordinator = rootCoordinator;
    this.textSponsorAll = textSponsorAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the root reaches bind the same way in
    // both cases and is added to the parent only by the step below.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup follows the same pattern: set id, search the root's descendants, and
    // break out on null so the shared throw below reports that id.
    missingId: {
      id = za.co.d6.optimihome.R.id.ad_sponsor_top;
      AdyoZoneView adSponsorTop = ViewBindings.findChildViewById(rootView, id);
      if (adSponsorTop == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.ad_sponsor_top_all;
      CombinationAdView adSponsorTopAll = ViewBindings.findChildViewById(rootView, id);
      if (adSponsorTopAll == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.button_compose;
      ExtendedFloatingActionButton buttonCompose = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompose == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_cover;
      ConstraintLayout containerCover = ViewBindings.findChildViewById(rootView, id);
      if (containerCover == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_sponsored_by;
      LinearLayout containerSponsoredBy = ViewBindings.findChildViewById(rootView, id);
      if (containerSponsoredBy == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.container_sponsored_by_all;
      LinearLayout containerSponsoredByAll = ViewBindings.findChildViewById(rootView, id);
      if (containerSponsoredByAll == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, so the resource name printed on
      // failure ends in frameLayout.
      id = R.id.frameLayout;
      CardView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_filters;
      RecyclerView listFilters = ViewBindings.findChildViewById(rootView, id);
      if (listFilters == null) {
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
      CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinator == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_sponsor_all;
      TextView textSponsorAll = ViewBindings.findChildViewById(rootView, id);
      if (textSponsorAll == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentNoticesBinding((ConstraintLayout) rootView, adSponsorTop, adSponsorTopAll,
          appBarLayout, buttonCompose, collapsingToolbar, containerCover, containerEmpty,
          containerSponsoredBy, containerSponsoredByAll, frameLayout, imageCover, imageLogo,
          listFilters, listNotices, refresh, rootCoordinator, textSponsorAll);
    }
    // For example, if collapsing_toolbar is missing, the first four lookups succeed, the fifth
    // breaks with id set to collapsing_toolbar's ID, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
