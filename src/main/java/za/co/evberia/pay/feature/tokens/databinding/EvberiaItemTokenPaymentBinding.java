/*
 * Gives typed access to the views of a payment row, the evberia_item__token_payment layout. The
 * binding holds three TextView fields, evberiaMerchantName, evberiaTextTransactionAmount and
 * evberiaTextTransactionDate, under a LinearLayout root. bind throws with the missing id's name if
 * any of the three is absent.
 */
package za.co.evberia.pay.feature.tokens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.tokens.R;

public final class EvberiaItemTokenPaymentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evberiaMerchantName;

  @NonNull
  public final TextView evberiaTextTransactionAmount;

  @NonNull
  public final TextView evberiaTextTransactionDate;

  private EvberiaItemTokenPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evberiaMerchantName, @NonNull TextView evberiaTextTransactionAmount,
      @NonNull TextView evberiaTextTransactionDate) {
    this.rootView = rootView;
    this.evberiaMerchantName = evberiaMerchantName;
    this.evberiaTextTransactionAmount = evberiaTextTransactionAmount;
    this.evberiaTextTransactionDate = evberiaTextTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemTokenPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and addView runs only when attachToParent is
   * true. That case therefore needs a non-null parent.
   */
  @NonNull
  public static EvberiaItemTokenPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evberia_item__token_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order merchant name, amount, date. With two missing, the earlier one is
   * the id reported.
   */
  @NonNull
  public static EvberiaItemTokenPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.evberia_merchant_name;
      TextView evberiaMerchantName = rootView.findViewById(id);
      if (evberiaMerchantName == null) {
        break missingId;
      }

      id = R.id.evberia_text_transaction_amount;
      TextView evberiaTextTransactionAmount = rootView.findViewById(id);
      if (evberiaTextTransactionAmount == null) {
        break missingId;
      }

      id = R.id.evberia_text_transaction_date;
      TextView evberiaTextTransactionDate = rootView.findViewById(id);
      if (evberiaTextTransactionDate == null) {
        break missingId;
      }

      // Reached once all three lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new EvberiaItemTokenPaymentBinding((LinearLayout) rootView, evberiaMerchantName,
          evberiaTextTransactionAmount, evberiaTextTransactionDate);
    }
    // id holds the failed id. For example, if the date view is absent, the message names
    // evberia_text_transaction_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
