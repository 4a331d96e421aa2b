/*
 * Turns the evberia_activity__welcome layout into a typed holder of its root ConstraintLayout, a
 * begin button, a logo image and three text views. inflate builds the tree from the layout
 * resource and passes it to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks the ids in the order begin, kyc, logo, title, ts_and_cs and stops at the first missing
 * one.
 */
package za.co.evberia.pay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.sdk.R;

/**
 * Holds the views of the evberia_activity__welcome layout; all five are required and set once in
 * bind.
 */
public final class EvberiaActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton evberiaBegin;

  @NonNull
  public final TextView evberiaKyc;

  @NonNull
  public final AppCompatImageView evberiaLogo;

  @NonNull
  public final TextView evberiaTitle;

  @NonNull
  public final TextView evberiaTsAndCs;

  private EvberiaActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton evberiaBegin, @NonNull TextView evberiaKyc,
      @NonNull AppCompatImageView evberiaLogo, @NonNull TextView evberiaTitle,
      @NonNull TextView evberiaTsAndCs) {
    this.rootView = rootView;
    this.evberiaBegin = evberiaBegin;
    this.evberiaKyc = evberiaKyc;
    this.evberiaLogo = evberiaLogo;
    this.evberiaTitle = evberiaTitle;
    this.evberiaTsAndCs = evberiaTsAndCs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root and nothing is attached, so the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // layout's own root rather than the parent, so bind always receives the view it casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.evberia_activity__welcome, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.evberia_begin;
      AppCompatButton evberiaBegin = rootView.findViewById(id);
      if (evberiaBegin == null) {
        break missingId;
      }

      id = R.id.evberia_kyc;
      TextView evberiaKyc = rootView.findViewById(id);
      if (evberiaKyc == null) {
        break missingId;
      }

      id = R.id.evberia_logo;
      AppCompatImageView evberiaLogo = rootView.findViewById(id);
      if (evberiaLogo == null) {
        break missingId;
      }

      id = R.id.evberia_title;
      TextView evberiaTitle = rootView.findViewById(id);
      if (evberiaTitle == null) {
        break missingId;
      }

      id = R.id.evberia_ts_and_cs;
      TextView evberiaTsAndCs = rootView.findViewById(id);
      if (evberiaTsAndCs == null) {
        break missingId;
      }

      // Every local here was checked for null, which backs the @NonNull on each field; the root
      // must also be a ConstraintLayout or the cast throws.
      return new EvberiaActivityWelcomeBinding((ConstraintLayout) rootView, evberiaBegin,
          evberiaKyc, evberiaLogo, evberiaTitle, evberiaTsAndCs);
    }
    // id still holds the lookup that failed, so the exception names that view; a missing title,
    // for example, gives a message ending in id/evberia_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
