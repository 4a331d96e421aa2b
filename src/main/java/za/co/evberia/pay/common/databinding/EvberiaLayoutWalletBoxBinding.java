/*
 * Binds the wallet box layout: a balance title and amount, a logo image and a proceed button, all
 * under a ConstraintLayout root. The inflate methods funnel into bind, which finds the four
 * children by id in a fixed order and throws naming the first one it cannot find. The wallet box
 * field is not looked up but taken from the root itself, so it refers to the same object as
 * getRoot.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaLayoutWalletBoxBinding implements ViewBinding {
  /**
   * Same object as evberiaWalletBox; either reference can be used to change the box's layout or
   * visibility.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evberiaBalanceAmount;

  @NonNull
  public final TextView evberiaBalanceTitle;

  @NonNull
  public final ImageView evberiaLogo;

  @NonNull
  public final AppCompatButton evberiaProceed;

  /**
   * Set from the root rather than found by id, so it can never be a separate child view.
   */
  @NonNull
  public final ConstraintLayout evberiaWalletBox;

  private EvberiaLayoutWalletBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evberiaBalanceAmount, @NonNull TextView evberiaBalanceTitle,
      @NonNull ImageView evberiaLogo, @NonNull AppCompatButton evberiaProceed,
      @NonNull ConstraintLayout evberiaWalletBox) {
    this.rootView = rootView;
    this.evberiaBalanceAmount = evberiaBalanceAmount;
    this.evberiaBalanceTitle = evberiaBalanceTitle;
    this.evberiaLogo = evberiaLogo;
    this.evberiaProceed = evberiaProceed;
    this.evberiaWalletBox = evberiaWalletBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaLayoutWalletBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaLayoutWalletBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives correct layout params without attaching;
    // requesting attachment then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.evberia_layout__wallet_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaLayoutWalletBoxBinding bind(@NonNull View rootView) {
    // id is left at the value of the last lookup, so a break reports exactly the view that was
    // missing.
    int id;
    missingId: {
      // Searched in this order, stopping at the first miss: if the balance amount is absent,
      // evberia_amount is not involved and the logo and button are never searched, and
      // evberia_balance_amount is named.
      id = R.id.evberia_balance_amount;
      TextView evberiaBalanceAmount = rootView.findViewById(id);
      if (evberiaBalanceAmount == null) {
        break missingId;
      }

      id = R.id.evberia_balance_title;
      TextView evberiaBalanceTitle = rootView.findViewById(id);
      if (evberiaBalanceTitle == null) {
        break missingId;
      }

      id = R.id.evberia_logo;
      ImageView evberiaLogo = rootView.findViewById(id);
      if (evberiaLogo == null) {
        break missingId;
      }

      id = R.id.evberia_proceed;
      AppCompatButton evberiaProceed = rootView.findViewById(id);
      if (evberiaProceed == null) {
        break missingId;
      }

      // The wallet box is the root layout itself.
      ConstraintLayout evberiaWalletBox = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as evberiaWalletBox, so both fields hold the
      // same object.
      return new EvberiaLayoutWalletBoxBinding((ConstraintLayout) rootView, evberiaBalanceAmount,
          evberiaBalanceTitle, evberiaLogo, evberiaProceed, evberiaWalletBox);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
