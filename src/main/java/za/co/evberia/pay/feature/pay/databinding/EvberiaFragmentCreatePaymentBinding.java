/*
 * Binds the create-payment layout: a ConstraintLayout root with six required views, namely a
 * guideline, the amount container, an EndCursorEditText, two text views and a MaterialToolbar.
 * Both inflate overloads end in bind. bind finds each view by id in field order and returns a
 * binding only when all six exist; otherwise it throws with the first missing id's resource name.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.common.presentation.views.EndCursorEditText;
import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentCreatePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout evberiaAmountContainer;

  @NonNull
  public final EndCursorEditText evberiaAmountEdit;

  @NonNull
  public final TextView evberiaAmountTitle;

  @NonNull
  public final TextView evberiaMerchantName;

  @NonNull
  public final MaterialToolbar evberiaToolbar;

  /**
   * Fields are assigned in parameter order. The two TextView parameters sit side by side, so
   * swapping them at the call in bind would compile, yet the title and merchant name fields would
   * each get the other's view.
   */
  private EvberiaFragmentCreatePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull LinearLayout evberiaAmountContainer,
      @NonNull EndCursorEditText evberiaAmountEdit, @NonNull TextView evberiaAmountTitle,
      @NonNull TextView evberiaMerchantName, @NonNull MaterialToolbar evberiaToolbar) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.evberiaAmountContainer = evberiaAmountContainer;
    this.evberiaAmountEdit = evberiaAmountEdit;
    this.evberiaAmountTitle = evberiaAmountTitle;
    this.evberiaMerchantName = evberiaMerchantName;
    this.evberiaToolbar = evberiaToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaFragmentCreatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaFragmentCreatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.evberia_fragment__create_payment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaFragmentCreatePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.evberia_amount_container;
      LinearLayout evberiaAmountContainer = rootView.findViewById(id);
      if (evberiaAmountContainer == null) {
        break missingId;
      }

      id = R.id.evberia_amount_edit;
      // The generic result of findViewById is cast to EndCursorEditText on assignment. A view of
      // another type under this id therefore throws ClassCastException here instead of reaching
      // the null check.
      EndCursorEditText evberiaAmountEdit = rootView.findViewById(id);
      if (evberiaAmountEdit == null) {
        break missingId;
      }

      id = R.id.evberia_amount_title;
      TextView evberiaAmountTitle = rootView.findViewById(id);
      if (evberiaAmountTitle == null) {
        break missingId;
      }

      id = R.id.evberia_merchant_name;
      TextView evberiaMerchantName = rootView.findViewById(id);
      if (evberiaMerchantName == null) {
        break missingId;
      }

      id = R.id.evberia_toolbar;
      MaterialToolbar evberiaToolbar = rootView.findViewById(id);
      if (evberiaToolbar == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a root of a different layout type fails here
      // even if every id was found.
      return new EvberiaFragmentCreatePaymentBinding((ConstraintLayout) rootView, guideline2,
          evberiaAmountContainer, evberiaAmountEdit, evberiaAmountTitle, evberiaMerchantName,
          evberiaToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
