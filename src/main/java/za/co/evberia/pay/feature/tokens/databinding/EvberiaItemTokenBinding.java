/*
 * Gives typed access to the views of one token row, the evberia_item__token layout. inflate builds
 * the tree and hands its root to bind, which resolves twelve required views by id beneath a
 * ConstraintLayout root. The private constructor keeps those views as public final fields. Each
 * call makes a separate binding over its own tree, and nothing is shared between instances. A
 * missing id ends bind with a NullPointerException that names it.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaItemTokenBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and the same object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  /**
   * Typed as plain View, so any widget carrying evberia_overlay passes the lookup. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View evberiaOverlay;

  @NonNull
  public final TextView evberiaTokenDailyLimit;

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
  public final ImageView evberiaTokenPlaceholder;

  /**
   * Private, so every instance comes from bind, and every argument has already been checked for
   * null there.
   */
  private EvberiaItemTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull View evberiaOverlay,
      @NonNull TextView evberiaTokenDailyLimit, @NonNull ImageView evberiaTokenImage,
      @NonNull ImageView evberiaTokenImageBackground, @NonNull ImageView evberiaTokenImageContainer,
      @NonNull TextView evberiaTokenName, @NonNull TextView evberiaTokenNumber,
      @NonNull ImageView evberiaTokenPlaceholder) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.evberiaOverlay = evberiaOverlay;
    this.evberiaTokenDailyLimit = evberiaTokenDailyLimit;
    this.evberiaTokenImage = evberiaTokenImage;
    this.evberiaTokenImageBackground = evberiaTokenImageBackground;
    this.evberiaTokenImageContainer = evberiaTokenImageContainer;
    this.evberiaTokenName = evberiaTokenName;
    this.evberiaTokenNumber = evberiaTokenNumber;
    this.evberiaTokenPlaceholder = evberiaTokenPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static EvberiaItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call, and the view is added by hand only when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static EvberiaItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_item__token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve ids must resolve beneath rootView. The four guidelines are checked first, so a
   * layout missing both a guideline and a later view reports the guideline.
   */
  @NonNull
  public static EvberiaItemTokenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.evberia_overlay;
      // The local is typed View, so a view of any class with this id passes. Only its absence
      // fails the check.
      View evberiaOverlay = rootView.findViewById(id);
      if (evberiaOverlay == null) {
        break missingId;
      }

      id = R.id.evberia_token_daily_limit;
      TextView evberiaTokenDailyLimit = rootView.findViewById(id);
      if (evberiaTokenDailyLimit == null) {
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

      id = R.id.evberia_token_placeholder;
      ImageView evberiaTokenPlaceholder = rootView.findViewById(id);
      if (evberiaTokenPlaceholder == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. The root cast throws ClassCastException if the row
      // layout's root is not a ConstraintLayout.
      return new EvberiaItemTokenBinding((ConstraintLayout) rootView, guideline2, guideline4,
          guideline5, guideline7, evberiaOverlay, evberiaTokenDailyLimit, evberiaTokenImage,
          evberiaTokenImageBackground, evberiaTokenImageContainer, evberiaTokenName,
          evberiaTokenNumber, evberiaTokenPlaceholder);
    }
    // Example: if only evberia_token_placeholder is absent, eleven lookups succeed and the last
    // one breaks out. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
