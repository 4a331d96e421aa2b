/*
 * Binds the component_fixed_payment layout, whose root is a LinearLayout, exposing a pay checkbox,
 * a payments container, a payments list and title and amount texts. Either inflate overload
 * produces the view tree and passes its root to bind. bind finds the five children by ID, in
 * declaration order. When all are present, bind constructs the binding; otherwise it throws a
 * NullPointerException with the first missing ID's resource name.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ComponentFixedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the checkbox_pay element must be that class or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkboxPay;

  @NonNull
  public final LinearLayout containerPayments;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so the list is
   * empty until a caller configures it.
   */
  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textTitle;

  private ComponentFixedPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxPay, @NonNull LinearLayout containerPayments,
      @NonNull RecyclerView listPayments, @NonNull TextView textAmount,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxPay = checkboxPay;
    this.containerPayments = containerPayments;
    this.listPayments = listPayments;
    this.textAmount = textAmount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFixedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ComponentFixedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params come from it, but never attaches at this point, so root
    // is the layout's own root view.
    View root = inflater.inflate(R.layout.component_fixed_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFixedPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the ID it was looking for and breaks to the throw.
    missingId: {
      id = R.id.checkbox_pay;
      AppCompatCheckBox checkboxPay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPay == null) {
        break missingId;
      }

      id = R.id.container_payments;
      LinearLayout containerPayments = ViewBindings.findChildViewById(rootView, id);
      if (containerPayments == null) {
        break missingId;
      }

      id = R.id.list_payments;
      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // The text_title ID is also used by other layouts, but the search covers only this root's
      // subtree, so it finds this layout's title.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ComponentFixedPaymentBinding((LinearLayout) rootView, checkboxPay,
          containerPayments, listPayments, textAmount, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
