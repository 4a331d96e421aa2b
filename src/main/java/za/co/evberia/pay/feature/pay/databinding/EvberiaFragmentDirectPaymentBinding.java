/*
 * Binds the direct-payment layout: a ConstraintLayout root with nineteen required views. Among
 * them are a fee-acceptance checkbox row, a payment-method RecyclerView, a
 * ContentLoadingProgressBar, a proceed button and a toolbar. Both inflate overloads end in bind,
 * which looks the nineteen ids up in field order and builds the binding only if each lookup
 * returns a view. A missing id stops the chain at once and its resource name goes into a
 * NullPointerException message, so callers get either all the views or an exception.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentDirectPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A guideline must be present too; it is looked up and null-checked like the widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout evberiaAcceptContainer;

  @NonNull
  public final LinearLayout evberiaAcceptFee;

  @NonNull
  public final CheckBox evberiaAcceptFeeCheckbox;

  @NonNull
  public final TextView evberiaAcceptFeeText;

  @NonNull
  public final LinearLayout evberiaAmountContainer;

  @NonNull
  public final TextView evberiaAmountR;

  @NonNull
  public final ImageView evberiaFeeInfo;

  /**
   * Held as a required field, so the layout must keep a ContentLoadingProgressBar under this id
   * even while the bar is hidden.
   */
  @NonNull
  public final ContentLoadingProgressBar evberiaLoader;

  @NonNull
  public final TextView evberiaMerchantName;

  @NonNull
  public final ImageView evberiaPage;

  @NonNull
  public final TextView evberiaPageTitle;

  @NonNull
  public final TextView evberiaPayTitle;

  @NonNull
  public final TextView evberiaPaymentAmount;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView evberiaPaymentMethods;

  @NonNull
  public final AppCompatButton evberiaProceed;

  @NonNull
  public final TextView evberiaRemoveCard;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  @NonNull
  public final TextView evberiaUseTitle;

  /**
   * Fields are assigned in parameter order. There are three LinearLayouts and many TextViews among
   * the parameters, so a reordered call in bind could compile while binding views to the wrong
   * fields.
   */
  private EvberiaFragmentDirectPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LinearLayout evberiaAcceptContainer,
      @NonNull LinearLayout evberiaAcceptFee, @NonNull CheckBox evberiaAcceptFeeCheckbox,
      @NonNull TextView evberiaAcceptFeeText, @NonNull LinearLayout evberiaAmountContainer,
      @NonNull TextView evberiaAmountR, @NonNull ImageView evberiaFeeInfo,
      @NonNull ContentLoadingProgressBar evberiaLoader, @NonNull TextView evberiaMerchantName,
      @NonNull ImageView evberiaPage, @NonNull TextView evberiaPageTitle,
      @NonNull TextView evberiaPayTitle, @NonNull TextView evberiaPaymentAmount,
      @NonNull RecyclerView evberiaPaymentMethods, @NonNull AppCompatButton evberiaProceed,
      @NonNull TextView evberiaRemoveCard, @NonNull MaterialToolbar evberiaToolbar,
      @NonNull TextView evberiaUseTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.evberiaAcceptContainer = evberiaAcceptContainer;
    this.evberiaAcceptFee = evberiaAcceptFee;
    this.evberiaAcceptFeeCheckbox = evberiaAcceptFeeCheckbox;
    this.evberiaAcceptFeeText = evberiaAcceptFeeText;
    this.evberiaAmountContainer = evberiaAmountContainer;
    this.evberiaAmountR = evberiaAmountR;
    this.evberiaFeeInfo = evberiaFeeInfo;
    this.evberiaLoader = evberiaLoader;
    this.evberiaMerchantName = evberiaMerchantName;
    this.evberiaPage = evberiaPage;
    this.evberiaPageTitle = evberiaPageTitle;
    this.evberiaPayTitle = evberiaPayTitle;
    this.evberiaPaymentAmount = evberiaPaymentAmount;
    this.evberiaPaymentMethods = evberiaPaymentMethods;
    this.evberiaProceed = evberiaProceed;
    this.evberiaRemoveCard = evberiaRemoveCard;
    this.evberiaToolbar = evberiaToolbar;
    this.evberiaUseTitle = evberiaUseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root this binding was built from. When the two-argument inflate is used with
    // attachToParent true, this root is also a child of parent.
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentDirectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentDirectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, while using parent,
    // when present, for layout params.
    View root = inflater.inflate(R.layout.evberia_fragment__direct_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentDirectPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before checking its lookup, so at the break id names the failing
    // view. A layout missing only evberia_use_title still runs all eighteen earlier lookups before
    // it fails.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.evberia_accept_container;
      LinearLayout evberiaAcceptContainer = rootView.findViewById(id);
      if (evberiaAcceptContainer == null) {
        break missingId;
      }

      id = R.id.evberia_accept_fee;
      LinearLayout evberiaAcceptFee = rootView.findViewById(id);
      if (evberiaAcceptFee == null) {
        break missingId;
      }

      id = R.id.evberia_accept_fee_checkbox;
      // findViewById casts its result to the declared type on assignment. A view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      CheckBox evberiaAcceptFeeCheckbox = rootView.findViewById(id);
      if (evberiaAcceptFeeCheckbox == null) {
        break missingId;
      }

      id = R.id.evberia_accept_fee_text;
      TextView evberiaAcceptFeeText = rootView.findViewById(id);
      if (evberiaAcceptFeeText == null) {
        break missingId;
      }

      // evberia_amount_container, evberia_merchant_name and evberia_toolbar are also used in the
      // create-payment layout. They are the same id constants, but each bind only searches its own
      // root.
      id = R.id.evberia_amount_container;
      LinearLayout evberiaAmountContainer = rootView.findViewById(id);
      if (evberiaAmountContainer == null) {
        break missingId;
      }

      id = R.id.evberia_amount_r;
      TextView evberiaAmountR = rootView.findViewById(id);
      if (evberiaAmountR == null) {
        break missingId;
      }

      id = R.id.evberia_fee_info;
      ImageView evberiaFeeInfo = rootView.findViewById(id);
      if (evberiaFeeInfo == null) {
        break missingId;
      }

      id = R.id.evberia_loader;
      ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
      if (evberiaLoader == null) {
        break missingId;
      }

      id = R.id.evberia_merchant_name;
      TextView evberiaMerchantName = rootView.findViewById(id);
      if (evberiaMerchantName == null) {
        break missingId;
      }

      id = R.id.evberia_page;
      ImageView evberiaPage = rootView.findViewById(id);
      if (evberiaPage == null) {
        break missingId;
      }

      id = R.id.evberia_page_title;
      TextView evberiaPageTitle = rootView.findViewById(id);
      if (evberiaPageTitle == null) {
        break missingId;
      }

      id = R.id.evberia_pay_title;
      TextView evberiaPayTitle = rootView.findViewById(id);
      if (evberiaPayTitle == null) {
        break missingId;
      }

      id = R.id.evberia_payment_amount;
      TextView evberiaPaymentAmount = rootView.findViewById(id);
      if (evberiaPaymentAmount == null) {
        break missingId;
      }

      id = R.id.evberia_payment_methods;
      RecyclerView evberiaPaymentMethods = rootView.findViewById(id);
      if (evberiaPaymentMethods == null) {
        break missingId;
      }

      id = R.id.evberia_proceed;
      AppCompatButton evberiaProceed = rootView.findViewById(id);
      if (evberiaProceed == null) {
        break missingId;
      }

      id = R.id.evberia_remove_card;
      TextView evberiaRemoveCard = rootView.findViewById(id);
      if (evberiaRemoveCard == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      id = R.id.evberia_use_title;
      TextView evberiaUseTitle = rootView.findViewById(id);
      if (evberiaUseTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new EvberiaFragmentDirectPaymentBinding((ConstraintLayout) rootView, guideline,
          evberiaAcceptContainer, evberiaAcceptFee, evberiaAcceptFeeCheckbox, evberiaAcceptFeeText,
          evberiaAmountContainer, evberiaAmountR, evberiaFeeInfo, evberiaLoader, evberiaMerchantName,
          evberiaPage, evberiaPageTitle, evberiaPayTitle, evberiaPaymentAmount, evberiaPaymentMethods,
          evberiaProceed, evberiaRemoveCard, evberiaToolbar, evberiaUseTitle);
    }
    // getResourceName returns package:type/entry text, so the message ends with id/ and the
    // missing view's entry name, for example id/evberia_proceed when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
