/*
 * Gives typed, non-null access to the twenty-two views of the evberia_fragment__top_up_fast
 * layout, whose root is a NestedScrollView. Either inflate overload inflates that layout and
 * passes the root to bind. bind looks up every view by id in field order, stops at the first one
 * that is absent and throws, and otherwise casts the root and hands all views to the private
 * constructor. An instance is therefore only built with every view present, and its fields never
 * change after construction. Callers reach the tree through getRoot and the public fields.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.presentation.views.EndCursorEditText;
import za.co.evberia.pay.feature.pay.R;
import za.co.evberia.pay.feature.pay.views.EvberiaAmountButtonView;
import za.co.evberia.pay.feature.pay.views.EvberiaPaymentMethodView;

public final class EvberiaFragmentTopUpFastBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object bind received, so every
   * field's view was found inside its subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout evberiaAcceptFee;

  @NonNull
  public final CheckBox evberiaAcceptFeeCheckbox;

  @NonNull
  public final TextView evberiaAcceptFeeText;

  @NonNull
  public final ImageButton evberiaAmountDone;

  @NonNull
  public final EvberiaAmountButtonView evberiaAmountsView;

  @NonNull
  public final EndCursorEditText evberiaCustomAmount;

  @NonNull
  public final LinearLayout evberiaCustomAmountContainer;

  /**
   * Sections 1 and 2 each have a container, a selector and a title. Section 3 has a container and
   * a title but no selector field in this binding.
   */
  @NonNull
  public final LinearLayout evberiaFastSection1;

  @NonNull
  public final LinearLayout evberiaFastSection1Selector;

  @NonNull
  public final TextView evberiaFastSection1Title;

  @NonNull
  public final LinearLayout evberiaFastSection2;

  @NonNull
  public final LinearLayout evberiaFastSection2Selector;

  @NonNull
  public final TextView evberiaFastSection2Title;

  @NonNull
  public final LinearLayout evberiaFastSection3;

  @NonNull
  public final TextView evberiaFastSection3Title;

  @NonNull
  public final ImageView evberiaFeeInfo;

  @NonNull
  public final EvberiaPaymentMethodView evberiaPayMethodCards;

  @NonNull
  public final AppCompatButton evberiaProceed;

  @NonNull
  public final TextView evberiaRemoveCard;

  @NonNull
  public final TextView evberiaSelectedAmount;

  @NonNull
  public final ImageView evberiaSelectedPayment;

  @NonNull
  public final TextView evberiaTopUpAmount;

  private EvberiaFragmentTopUpFastBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout evberiaAcceptFee, @NonNull CheckBox evberiaAcceptFeeCheckbox,
      @NonNull TextView evberiaAcceptFeeText, @NonNull ImageButton evberiaAmountDone,
      @NonNull EvberiaAmountButtonView evberiaAmountsView,
      @NonNull EndCursorEditText evberiaCustomAmount,
      @NonNull LinearLayout evberiaCustomAmountContainer,
      @NonNull LinearLayout evberiaFastSection1,
      @NonNull LinearLayout evberiaFastSection1Selector,
      @NonNull TextView evberiaFastSection1Title,
      @NonNull LinearLayout evberiaFastSection2,
      @NonNull LinearLayout evberiaFastSection2Selector,
      @NonNull TextView evberiaFastSection2Title,
      @NonNull LinearLayout evberiaFastSection3,
      @NonNull TextView evberiaFastSection3Title,
      @NonNull ImageView evberiaFeeInfo,
      @NonNull EvberiaPaymentMethodView evberiaPayMethodCards,
      @NonNull AppCompatButton evberiaProceed, @NonNull TextView evberiaRemoveCard,
      @NonNull TextView evberiaSelectedAmount, @NonNull ImageView evberiaSelectedPayment,
      @NonNull TextView evberiaTopUpAmount) {
    this.rootView = rootView;
    this.evberiaAcceptFee = evberiaAcceptFee;
    this.evberiaAcceptFeeCheckbox = evberiaAcceptFeeCheckbox;
    this.evberiaAcceptFeeText = evberiaAcceptFeeText;
    this.evberiaAmountDone = evberiaAmountDone;
    this.evberiaAmountsView = evberiaAmountsView;
    this.evberiaCustomAmount = evberiaCustomAmount;
    this.evberiaCustomAmountContainer = evberiaCustomAmountContainer;
    this.evberiaFastSection1 = evberiaFastSection1;
    this.evberiaFastSection1Selector = evberiaFastSection1Selector;
    this.evberiaFastSection1Title = evberiaFastSection1Title;
    this.evberiaFastSection2 = evberiaFastSection2;
    this.evberiaFastSection2Selector = evberiaFastSection2Selector;
    this.evberiaFastSection2Title = evberiaFastSection2Title;
    this.evberiaFastSection3 = evberiaFastSection3;
    this.evberiaFastSection3Title = evberiaFastSection3Title;
    this.evberiaFeeInfo = evberiaFeeInfo;
    this.evberiaPayMethodCards = evberiaPayMethodCards;
    this.evberiaProceed = evberiaProceed;
    this.evberiaRemoveCard = evberiaRemoveCard;
    this.evberiaSelectedAmount = evberiaSelectedAmount;
    this.evberiaSelectedPayment = evberiaSelectedPayment;
    this.evberiaTopUpAmount = evberiaTopUpAmount;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent type to become layout
   * params for and are not applied.
   */
  @NonNull
  public static EvberiaFragmentTopUpFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentTopUpFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root instead of parent, which bind needs as its
    // argument; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.evberia_fragment__top_up_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when a required view is missing the exception is thrown with
    // root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentTopUpFastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null wins. If evberia_fee_info and evberia_proceed
    // are both absent, id still holds evberia_fee_info at the break, and the later lookups never
    // run.
    missingId: {
      id = R.id.evberia_accept_fee;
      LinearLayout evberiaAcceptFee = rootView.findViewById(id);
      if (evberiaAcceptFee == null) {
        break missingId;
      }

      // The checkbox and its text are looked up on their own, not inside evberiaAcceptFee. bind
      // only checks that each id exists somewhere under rootView, not which parent holds it.
      id = R.id.evberia_accept_fee_checkbox;
      CheckBox evberiaAcceptFeeCheckbox = rootView.findViewById(id);
      if (evberiaAcceptFeeCheckbox == null) {
        break missingId;
      }

      id = R.id.evberia_accept_fee_text;
      TextView evberiaAcceptFeeText = rootView.findViewById(id);
      if (evberiaAcceptFeeText == null) {
        break missingId;
      }

      id = R.id.evberia_amount_done;
      ImageButton evberiaAmountDone = rootView.findViewById(id);
      if (evberiaAmountDone == null) {
        break missingId;
      }

      id = R.id.evberia_amounts_view;
      // findViewById is generic, so assigning its result to EvberiaAmountButtonView performs an
      // unchecked cast. A view of another class at this id throws ClassCastException here, not the
      // NullPointerException below.
      EvberiaAmountButtonView evberiaAmountsView = rootView.findViewById(id);
      if (evberiaAmountsView == null) {
        break missingId;
      }

      id = R.id.evberia_custom_amount;
      EndCursorEditText evberiaCustomAmount = rootView.findViewById(id);
      if (evberiaCustomAmount == null) {
        break missingId;
      }

      id = R.id.evberia_custom_amount_container;
      LinearLayout evberiaCustomAmountContainer = rootView.findViewById(id);
      if (evberiaCustomAmountContainer == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_1;
      LinearLayout evberiaFastSection1 = rootView.findViewById(id);
      if (evberiaFastSection1 == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_1_selector;
      LinearLayout evberiaFastSection1Selector = rootView.findViewById(id);
      if (evberiaFastSection1Selector == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_1_title;
      TextView evberiaFastSection1Title = rootView.findViewById(id);
      if (evberiaFastSection1Title == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_2;
      LinearLayout evberiaFastSection2 = rootView.findViewById(id);
      if (evberiaFastSection2 == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_2_selector;
      LinearLayout evberiaFastSection2Selector = rootView.findViewById(id);
      if (evberiaFastSection2Selector == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_2_title;
      TextView evberiaFastSection2Title = rootView.findViewById(id);
      if (evberiaFastSection2Title == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_3;
      LinearLayout evberiaFastSection3 = rootView.findViewById(id);
      if (evberiaFastSection3 == null) {
        break missingId;
      }

      id = R.id.evberia_fast_section_3_title;
      TextView evberiaFastSection3Title = rootView.findViewById(id);
      if (evberiaFastSection3Title == null) {
        break missingId;
      }

      id = R.id.evberia_fee_info;
      ImageView evberiaFeeInfo = rootView.findViewById(id);
      if (evberiaFeeInfo == null) {
        break missingId;
      }

      id = R.id.evberia_pay_method_cards;
      EvberiaPaymentMethodView evberiaPayMethodCards = rootView.findViewById(id);
      if (evberiaPayMethodCards == null) {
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

      id = R.id.evberia_selected_amount;
      TextView evberiaSelectedAmount = rootView.findViewById(id);
      if (evberiaSelectedAmount == null) {
        break missingId;
      }

      id = R.id.evberia_selected_payment;
      ImageView evberiaSelectedPayment = rootView.findViewById(id);
      if (evberiaSelectedPayment == null) {
        break missingId;
      }

      id = R.id.evberia_top_up_amount;
      TextView evberiaTopUpAmount = rootView.findViewById(id);
      if (evberiaTopUpAmount == null) {
        break missingId;
      }

      // The cast means bind accepts only a NestedScrollView root. Any other root class fails here
      // with ClassCastException even after all twenty-two lookups have passed.
      return new EvberiaFragmentTopUpFastBinding((NestedScrollView) rootView, evberiaAcceptFee,
          evberiaAcceptFeeCheckbox, evberiaAcceptFeeText, evberiaAmountDone, evberiaAmountsView,
          evberiaCustomAmount, evberiaCustomAmountContainer, evberiaFastSection1,
          evberiaFastSection1Selector, evberiaFastSection1Title, evberiaFastSection2,
          evberiaFastSection2Selector, evberiaFastSection2Title, evberiaFastSection3,
          evberiaFastSection3Title, evberiaFeeInfo, evberiaPayMethodCards, evberiaProceed,
          evberiaRemoveCard, evberiaSelectedAmount, evberiaSelectedPayment, evberiaTopUpAmount);
    }
    // getResourceName returns the full package:type/entry name. A missing evberia_proceed is then
    // reported as the app package followed by :id/evberia_proceed rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
