/*
 * Turns the evberia_fragment__welcome layout into a typed holder of its root and five child views.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and passes
 * the root to bind. bind looks each id up in a fixed order and throws with the name of the first
 * one it cannot find, so an instance is built only when all five are present.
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
 * Holds the views of evberia_fragment__welcome; it uses the same ids and view types as the welcome
 * activity layout.
 */
public final class EvberiaFragmentWelcomeBinding implements ViewBinding {
  /**
   * Private, unlike the child views; callers reach it through getRoot, which the ViewBinding
   * interface declares.
   */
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

  private EvberiaFragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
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
  public static EvberiaFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root and it is attached nowhere, so
    // the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_fragment__welcome, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.evberia_begin;
      // The AppCompatButton type is checked at this assignment, so a view of another class with
      // this id throws ClassCastException rather than breaking out.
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

      return new EvberiaFragmentWelcomeBinding((ConstraintLayout) rootView, evberiaBegin,
          evberiaKyc, evberiaLogo, evberiaTitle, evberiaTsAndCs);
    }
    // id holds the lookup that failed; a missing kyc text view, for example, yields a message
    // ending in id/evberia_kyc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
