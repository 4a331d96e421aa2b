/*
 * Wraps the evberia_item__transaction layout: a LinearLayout root holding three text views, an
 * inner LinearLayout container and an icon, each found by id. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind checks the five ids in field order and
 * throws on the first missing one. Only when all are found does the private constructor store the
 * views, so every field is set once and never null.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evberiaTextReference;

  @NonNull
  public final TextView evberiaTextTransactionAmount;

  @NonNull
  public final TextView evberiaTextTransactionDate;

  /**
   * Looked up by its own id, so it is a different object from rootView unless the root itself
   * carries evberia_transaction_container; findViewById checks the view it is called on before its
   * children.
   */
  @NonNull
  public final LinearLayout evberiaTransactionContainer;

  @NonNull
  public final ImageView evberiaTransactionIcon;

  private EvberiaItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evberiaTextReference, @NonNull TextView evberiaTextTransactionAmount,
      @NonNull TextView evberiaTextTransactionDate,
      @NonNull LinearLayout evberiaTransactionContainer,
      @NonNull ImageView evberiaTransactionIcon) {
    this.rootView = rootView;
    this.evberiaTextReference = evberiaTextReference;
    this.evberiaTextTransactionAmount = evberiaTextTransactionAmount;
    this.evberiaTextTransactionDate = evberiaTextTransactionDate;
    this.evberiaTransactionContainer = evberiaTransactionContainer;
    this.evberiaTransactionIcon = evberiaTransactionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout_ attributes become layout params of that parent's
    // type. false keeps the returned view as the row root that bind needs.
    View root = inflater.inflate(R.layout.evberia_item__transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.evberia_text_reference;
      TextView evberiaTextReference = rootView.findViewById(id);
      if (evberiaTextReference == null) {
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

      id = R.id.evberia_transaction_container;
      LinearLayout evberiaTransactionContainer = rootView.findViewById(id);
      if (evberiaTransactionContainer == null) {
        break missingId;
      }

      id = R.id.evberia_transaction_icon;
      ImageView evberiaTransactionIcon = rootView.findViewById(id);
      if (evberiaTransactionIcon == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here after all five lookups succeed.
      return new EvberiaItemTransactionBinding((LinearLayout) rootView, evberiaTextReference,
          evberiaTextTransactionAmount, evberiaTextTransactionDate, evberiaTransactionContainer,
          evberiaTransactionIcon);
    }
    // Example: if only evberia_transaction_icon is absent, the first four lookups succeed, id
    // holds the icon's id at the break, and the message names it in
    // package:id/evberia_transaction_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
