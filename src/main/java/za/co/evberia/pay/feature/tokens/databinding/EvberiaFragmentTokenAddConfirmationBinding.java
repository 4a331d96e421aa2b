/*
 * Binds the evberia_fragment__token_add_confirmation layout, whose root is a FrameLayout holding
 * three TextViews. inflate builds the tree and delegates to bind. bind looks up the three ids in
 * field order and returns a binding only when all are found; otherwise it throws with the resource
 * name of the first missing id.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaFragmentTokenAddConfirmationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so the cast in bind requires the layout's root to be one, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView evberiaTextTokenCharge;

  @NonNull
  public final TextView evberiaTextTokenChargeAmount;

  @NonNull
  public final TextView evberiaTextTokenChargeInfo;

  private EvberiaFragmentTokenAddConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView evberiaTextTokenCharge, @NonNull TextView evberiaTextTokenChargeAmount,
      @NonNull TextView evberiaTextTokenChargeInfo) {
    this.rootView = rootView;
    this.evberiaTextTokenCharge = evberiaTextTokenCharge;
    this.evberiaTextTokenChargeAmount = evberiaTextTokenChargeAmount;
    this.evberiaTextTokenChargeInfo = evberiaTextTokenChargeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTokenAddConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true; a null parent works otherwise,
   * but true with null throws NullPointerException at addView.
   */
  @NonNull
  public static EvberiaFragmentTokenAddConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root; the parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.evberia_fragment__token_add_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTokenAddConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // For example, if only evberia_text_token_charge_info were absent, the first two lookups pass
    // and the break leaves id at that third id for the message below.
    missingId: {
      id = R.id.evberia_text_token_charge;
      TextView evberiaTextTokenCharge = rootView.findViewById(id);
      if (evberiaTextTokenCharge == null) {
        break missingId;
      }

      id = R.id.evberia_text_token_charge_amount;
      TextView evberiaTextTokenChargeAmount = rootView.findViewById(id);
      if (evberiaTextTokenChargeAmount == null) {
        break missingId;
      }

      id = R.id.evberia_text_token_charge_info;
      TextView evberiaTextTokenChargeInfo = rootView.findViewById(id);
      if (evberiaTextTokenChargeInfo == null) {
        break missingId;
      }

      return new EvberiaFragmentTokenAddConfirmationBinding((FrameLayout) rootView,
          evberiaTextTokenCharge, evberiaTextTokenChargeAmount, evberiaTextTokenChargeInfo);
    }
    // Reached only through a break, so id always holds one of the three ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
