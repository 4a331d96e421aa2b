/*
 * Binds the transfer-result layout: eight TextViews, two ImageViews, one button and one guideline,
 * all inside a ConstraintLayout root. An instance can only come from bind. Either inflate overload
 * calls bind after inflating the layout, and a caller can also pass bind a root inflated
 * elsewhere. bind looks the twelve views up in a fixed order and stops at the first it cannot
 * find, throwing with that view's resource name. A binding that is returned therefore has every
 * field set.
 */
package za.co.evberia.pay.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.feature.transfer.R;

public final class EvberiaFragmentTransferResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evberiaAmount;

  @NonNull
  public final TextView evberiaAmountR;

  @NonNull
  public final AppCompatButton evberiaClose;

  @NonNull
  public final TextView evberiaDate;

  @NonNull
  public final ImageView evberiaImageBackground;

  @NonNull
  public final TextView evberiaLabel;

  @NonNull
  public final TextView evberiaPaymentIdTitle;

  @NonNull
  public final TextView evberiaReference;

  @NonNull
  public final ImageView evberiaResultImage;

  @NonNull
  public final TextView evberiaResultTitle;

  @NonNull
  public final TextView evberiaTransferId;

  /**
   * A Guideline draws nothing; it only gives other views in the ConstraintLayout a line to
   * constrain against.
   */
  @NonNull
  public final Guideline topGuideline;

  private EvberiaFragmentTransferResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evberiaAmount, @NonNull TextView evberiaAmountR,
      @NonNull AppCompatButton evberiaClose, @NonNull TextView evberiaDate,
      @NonNull ImageView evberiaImageBackground, @NonNull TextView evberiaLabel,
      @NonNull TextView evberiaPaymentIdTitle, @NonNull TextView evberiaReference,
      @NonNull ImageView evberiaResultImage, @NonNull TextView evberiaResultTitle,
      @NonNull TextView evberiaTransferId, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.evberiaAmount = evberiaAmount;
    this.evberiaAmountR = evberiaAmountR;
    this.evberiaClose = evberiaClose;
    this.evberiaDate = evberiaDate;
    this.evberiaImageBackground = evberiaImageBackground;
    this.evberiaLabel = evberiaLabel;
    this.evberiaPaymentIdTitle = evberiaPaymentIdTitle;
    this.evberiaReference = evberiaReference;
    this.evberiaResultImage = evberiaResultImage;
    this.evberiaResultTitle = evberiaResultTitle;
    this.evberiaTransferId = evberiaTransferId;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, which matches the cast that
    // bind applies to the root.
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself, not the parent, while still using
    // the parent for layout params. The manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.evberia_fragment__transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTransferResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, and id keeps whichever lookup failed. With
    // twelve lookups, the order here decides which missing view is named when more than one is
    // absent.
    missingId: {
      id = R.id.evberia_amount;
      TextView evberiaAmount = rootView.findViewById(id);
      if (evberiaAmount == null) {
        break missingId;
      }

      id = R.id.evberia_amount_r;
      TextView evberiaAmountR = rootView.findViewById(id);
      if (evberiaAmountR == null) {
        break missingId;
      }

      id = R.id.evberia_close;
      // The view under evberia_close must be an AppCompatButton or a subclass; any other type
      // fails here with a ClassCastException rather than with the missing-view error.
      AppCompatButton evberiaClose = rootView.findViewById(id);
      if (evberiaClose == null) {
        break missingId;
      }

      id = R.id.evberia_date;
      TextView evberiaDate = rootView.findViewById(id);
      if (evberiaDate == null) {
        break missingId;
      }

      id = R.id.evberia_image_background;
      ImageView evberiaImageBackground = rootView.findViewById(id);
      if (evberiaImageBackground == null) {
        break missingId;
      }

      id = R.id.evberia_label;
      TextView evberiaLabel = rootView.findViewById(id);
      if (evberiaLabel == null) {
        break missingId;
      }

      id = R.id.evberia_payment_id_title;
      TextView evberiaPaymentIdTitle = rootView.findViewById(id);
      if (evberiaPaymentIdTitle == null) {
        break missingId;
      }

      id = R.id.evberia_reference;
      TextView evberiaReference = rootView.findViewById(id);
      if (evberiaReference == null) {
        break missingId;
      }

      id = R.id.evberia_result_image;
      ImageView evberiaResultImage = rootView.findViewById(id);
      if (evberiaResultImage == null) {
        break missingId;
      }

      id = R.id.evberia_result_title;
      TextView evberiaResultTitle = rootView.findViewById(id);
      if (evberiaResultTitle == null) {
        break missingId;
      }

      id = R.id.evberia_transfer_id;
      TextView evberiaTransferId = rootView.findViewById(id);
      if (evberiaTransferId == null) {
        break missingId;
      }

      // Last lookup: a null here is reported as top_guideline, even though all eleven earlier
      // views were found.
      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // Runs only when all twelve views were found. The cast needs the root passed to bind to be a
      // ConstraintLayout.
      return new EvberiaFragmentTransferResultBinding((ConstraintLayout) rootView, evberiaAmount,
          evberiaAmountR, evberiaClose, evberiaDate, evberiaImageBackground, evberiaLabel,
          evberiaPaymentIdTitle, evberiaReference, evberiaResultImage, evberiaResultTitle,
          evberiaTransferId, topGuideline);
    }
    // Example: if evberia_date is the first absent view, id holds its value. getResourceName turns
    // it into a name of the form package:id/evberia_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
