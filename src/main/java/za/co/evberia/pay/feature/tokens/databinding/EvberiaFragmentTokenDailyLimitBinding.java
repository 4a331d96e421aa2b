/*
 * Binds the evberia_fragment__token_daily_limit layout into eight public views plus the
 * ConstraintLayout root, among them an EndCursorEditText. Control runs from inflate to bind to the
 * private constructor, and bind throws NullPointerException for the first id it cannot find.
 * Unlike the other child fields, linearLayout is not looked up by id: bind takes it from the root
 * itself, so it and getRoot() are the same object.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.presentation.views.EndCursorEditText;
import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenDailyLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root view rather than a descendant, so it never fails a lookup because no lookup is
   * made for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView evberiaDailyLimitHint;

  @NonNull
  public final EndCursorEditText evberiaTokenDailyLimit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Parameter order must match the call in bind; guideline3 aside, several parameters share the
   * TextView type, so a swapped pair would compile.
   */
  private EvberiaFragmentTokenDailyLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView evberiaDailyLimitHint,
      @NonNull EndCursorEditText evberiaTokenDailyLimit, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.evberiaDailyLimitHint = evberiaDailyLimitHint;
    this.evberiaTokenDailyLimit = evberiaTokenDailyLimit;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTokenDailyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentTokenDailyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below; parent only informs the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.evberia_fragment__token_daily_limit, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTokenDailyLimitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Seven lookups run here in field order: guideline3, imageView, linearLayout2, the hint, the
    // limit field, textView and textView2.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup and no null check are needed because rootView is @NonNull, but the cast throws
      // ClassCastException on a non-ConstraintLayout root before linearLayout2 is searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.evberia_daily_limit_hint;
      TextView evberiaDailyLimitHint = rootView.findViewById(id);
      if (evberiaDailyLimitHint == null) {
        break missingId;
      }

      id = R.id.evberia_token_daily_limit;
      EndCursorEditText evberiaTokenDailyLimit = rootView.findViewById(id);
      if (evberiaTokenDailyLimit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as linearLayout, both cast
      // to ConstraintLayout.
      return new EvberiaFragmentTokenDailyLimitBinding((ConstraintLayout) rootView, guideline3,
          imageView, linearLayout, linearLayout2, evberiaDailyLimitHint, evberiaTokenDailyLimit,
          textView, textView2);
    }
    // Only a break reaches here, so id is one of the seven looked-up ids; linearLayout is never
    // reported as missing because it is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
