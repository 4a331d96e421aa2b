/*
 * Gives typed access to the views of the token history screen. inflate turns the
 * evberia_fragment__token_history layout into a view tree and hands its root to bind. bind looks
 * up sixteen required child views by id and passes them, with the root, to the private
 * constructor, which keeps each one as a public final field. Construction only goes through bind,
 * so every field of a returned binding is non-null. A layout that lacks any of these ids makes
 * bind throw rather than return a partial binding.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenHistoryBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout, not the result of an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final ImageView evberiaPage;

  @NonNull
  public final SwipeRefreshLayout evberiaSwipeRefresh;

  @NonNull
  public final TextView evberiaTitle;

  @NonNull
  public final ImageView evberiaTokenImage;

  @NonNull
  public final ImageView evberiaTokenImageBackground;

  @NonNull
  public final ImageView evberiaTokenImageContainer;

  @NonNull
  public final TextView evberiaTokenName;

  @NonNull
  public final TextView evberiaTokenNumber;

  @NonNull
  public final RecyclerView evberiaTokenPayments;

  @NonNull
  public final ImageView evberiaTokenPlaceholder;

  @NonNull
  public final Toolbar evberiaToolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument. The constructor only stores the references.
   */
  private EvberiaFragmentTokenHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline13, @NonNull ContentLoadingProgressBar evberiaLoader,
      @NonNull ImageView evberiaPage, @NonNull SwipeRefreshLayout evberiaSwipeRefresh,
      @NonNull TextView evberiaTitle, @NonNull ImageView evberiaTokenImage,
      @NonNull ImageView evberiaTokenImageBackground, @NonNull ImageView evberiaTokenImageContainer,
      @NonNull TextView evberiaTokenName, @NonNull TextView evberiaTokenNumber,
      @NonNull RecyclerView evberiaTokenPayments, @NonNull ImageView evberiaTokenPlaceholder,
      @NonNull Toolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline13 = guideline13;
    this.evberiaLoader = evberiaLoader;
    this.evberiaPage = evberiaPage;
    this.evberiaSwipeRefresh = evberiaSwipeRefresh;
    this.evberiaTitle = evberiaTitle;
    this.evberiaTokenImage = evberiaTokenImage;
    this.evberiaTokenImageBackground = evberiaTokenImageBackground;
    this.evberiaTokenImageContainer = evberiaTokenImageContainer;
    this.evberiaTokenName = evberiaTokenName;
    this.evberiaTokenNumber = evberiaTokenNumber;
    this.evberiaTokenPayments = evberiaTokenPayments;
    this.evberiaTokenPlaceholder = evberiaTokenPlaceholder;
    this.evberiaToolbar = evberiaToolbar;
  }

  /**
   * Returns the root stored at construction, with the narrower ConstraintLayout return type in
   * place of the View that the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * resolve the root's layout_ attributes against, so the caller must supply layout params when it
   * adds the view somewhere.
   */
  @NonNull
  public static EvberiaFragmentTokenHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so layout params can be built for the root, and the
   * attach flag passed there is always false. The view is added by hand afterwards when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static EvberiaFragmentTokenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_fragment__token_history, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the view is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all sixteen ids below. findViewById
   * searches the root and its descendants. Each assignment casts the match to the local's type, so
   * a view with the right id but the wrong class throws ClassCastException here instead of
   * reaching the null check.
   */
  @NonNull
  public static EvberiaFragmentTokenHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets each failed check jump past the return while id still holds the id
    // that failed. The code after the block needs that id to name the missing view.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_page;
      ImageView evberiaPage = rootView.findViewById(id);
      if (evberiaPage == null) {
        break missingId;
      }

      id = R.id.evberia_swipe_refresh;
      SwipeRefreshLayout evberiaSwipeRefresh = rootView.findViewById(id);
      if (evberiaSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.evberia_title;
      TextView evberiaTitle = rootView.findViewById(id);
      if (evberiaTitle == null) {
        break missingId;
      }

      id = R.id.evberia_token_image;
      ImageView evberiaTokenImage = rootView.findViewById(id);
      if (evberiaTokenImage == null) {
        break missingId;
      }

      id = R.id.evberia_token_image_background;
      ImageView evberiaTokenImageBackground = rootView.findViewById(id);
      if (evberiaTokenImageBackground == null) {
        break missingId;
      }

      id = R.id.evberia_token_image_container;
      ImageView evberiaTokenImageContainer = rootView.findViewById(id);
      if (evberiaTokenImageContainer == null) {
        break missingId;
      }

      id = R.id.evberia_token_name;
      TextView evberiaTokenName = rootView.findViewById(id);
      if (evberiaTokenName == null) {
        break missingId;
      }

      id = R.id.evberia_token_number;
      TextView evberiaTokenNumber = rootView.findViewById(id);
      if (evberiaTokenNumber == null) {
        break missingId;
      }

      id = R.id.evberia_token_payments;
      RecyclerView evberiaTokenPayments = rootView.findViewById(id);
      if (evberiaTokenPayments == null) {
        break missingId;
      }

      id = R.id.evberia_token_placeholder;
      ImageView evberiaTokenPlaceholder = rootView.findViewById(id);
      if (evberiaTokenPlaceholder == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      Toolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new EvberiaFragmentTokenHistoryBinding((ConstraintLayout) rootView, guideline,
          guideline10, guideline11, guideline13, evberiaLoader, evberiaPage, evberiaSwipeRefresh,
          evberiaTitle, evberiaTokenImage, evberiaTokenImageBackground, evberiaTokenImageContainer,
          evberiaTokenName, evberiaTokenNumber, evberiaTokenPayments, evberiaTokenPlaceholder,
          evberiaToolbar);
    }
    // Example: if evberia_loader is absent, the four guideline lookups succeed and the fifth
    // breaks out with id set to that id. getResourceName then gives its full
    // package:id/evberia_loader name for the message. When several ids are missing, only the first
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
