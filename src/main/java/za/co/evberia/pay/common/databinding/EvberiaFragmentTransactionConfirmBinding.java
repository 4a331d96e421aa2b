/*
 * Gives typed access to the transaction confirmation layout: a guideline, title, name, message,
 * logo, an amount text inside its container, a close image button and a confirm button, all under
 * a ConstraintLayout root. Both inflate methods lead to bind, so every instance comes from bind's
 * checks. Bind resolves the nine children in a fixed order and builds the object only when each
 * lookup succeeds; otherwise it reports the first id that was not found.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaFragmentTransactionConfirmBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot so a fragment can hand it back as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barGuideline;

  @NonNull
  public final TextView evberiaAmount;

  @NonNull
  public final LinearLayout evberiaAmountContainer;

  @NonNull
  public final AppCompatImageButton evberiaClose;

  @NonNull
  public final AppCompatButton evberiaConfirm;

  @NonNull
  public final ImageView evberiaLogo;

  @NonNull
  public final TextView evberiaMessage;

  @NonNull
  public final TextView evberiaName;

  @NonNull
  public final TextView evberiaTitle;

  private EvberiaFragmentTransactionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barGuideline, @NonNull TextView evberiaAmount,
      @NonNull LinearLayout evberiaAmountContainer, @NonNull AppCompatImageButton evberiaClose,
      @NonNull AppCompatButton evberiaConfirm, @NonNull ImageView evberiaLogo,
      @NonNull TextView evberiaMessage, @NonNull TextView evberiaName,
      @NonNull TextView evberiaTitle) {
    this.rootView = rootView;
    this.barGuideline = barGuideline;
    this.evberiaAmount = evberiaAmount;
    this.evberiaAmountContainer = evberiaAmountContainer;
    this.evberiaClose = evberiaClose;
    this.evberiaConfirm = evberiaConfirm;
    this.evberiaLogo = evberiaLogo;
    this.evberiaMessage = evberiaMessage;
    this.evberiaName = evberiaName;
    this.evberiaTitle = evberiaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentTransactionConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentTransactionConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for correct layout params but never lets the inflater attach;
    // when attachToParent is true the root is added to the parent afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.evberia_fragment__transaction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTransactionConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before the search, so a break out of the labeled block leaves
    // the failing id behind for the error message.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null: for example, if the guideline is
      // present but the amount text is not, id is left at evberia_amount and none of the later
      // views is searched.
      id = R.id.bar_guideline;
      Guideline barGuideline = rootView.findViewById(id);
      if (barGuideline == null) {
        break missingId;
      }

      id = R.id.evberia_amount;
      TextView evberiaAmount = rootView.findViewById(id);
      if (evberiaAmount == null) {
        break missingId;
      }

      id = R.id.evberia_amount_container;
      LinearLayout evberiaAmountContainer = rootView.findViewById(id);
      if (evberiaAmountContainer == null) {
        break missingId;
      }

      id = R.id.evberia_close;
      AppCompatImageButton evberiaClose = rootView.findViewById(id);
      if (evberiaClose == null) {
        break missingId;
      }

      id = R.id.evberia_confirm;
      AppCompatButton evberiaConfirm = rootView.findViewById(id);
      if (evberiaConfirm == null) {
        break missingId;
      }

      id = R.id.evberia_logo;
      ImageView evberiaLogo = rootView.findViewById(id);
      if (evberiaLogo == null) {
        break missingId;
      }

      id = R.id.evberia_message;
      TextView evberiaMessage = rootView.findViewById(id);
      if (evberiaMessage == null) {
        break missingId;
      }

      id = R.id.evberia_name;
      TextView evberiaName = rootView.findViewById(id);
      if (evberiaName == null) {
        break missingId;
      }

      id = R.id.evberia_title;
      TextView evberiaTitle = rootView.findViewById(id);
      if (evberiaTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new EvberiaFragmentTransactionConfirmBinding((ConstraintLayout) rootView, barGuideline,
          evberiaAmount, evberiaAmountContainer, evberiaClose, evberiaConfirm, evberiaLogo,
          evberiaMessage, evberiaName, evberiaTitle);
    }
    // Converts the remaining id into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
