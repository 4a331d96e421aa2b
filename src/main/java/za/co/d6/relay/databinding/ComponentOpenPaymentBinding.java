/*
 * Gives typed access to the four views of a payment layout: a payments container, a currency
 * amount field, a payments list and a title. inflate builds the layout and delegates to bind. bind
 * finds each child by id in a fixed order, then wraps the root LinearLayout and all four views in
 * one immutable binding. If any view is missing, bind throws instead of returning a partial
 * binding.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.abhinay.input.CurrencyEditText;

import za.co.d6.relay.R;

public final class ComponentOpenPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPayments;

  /**
   * Declared as a CurrencyEditText, so the view found under edit_amount must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CurrencyEditText editAmount;

  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final TextView textTitle;

  private ComponentOpenPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPayments, @NonNull CurrencyEditText editAmount,
      @NonNull RecyclerView listPayments, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerPayments = containerPayments;
    this.editAmount = editAmount;
    this.listPayments = listPayments;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOpenPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOpenPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent supplies layout params only; adding is done below on
    // request, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_open_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOpenPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order container, amount, list, title; a break from any of them skips
    // the constructor, and id then names that view.
    missingId: {
      id = za.co.d6.optimihome.R.id.container_payments;
      LinearLayout containerPayments = ViewBindings.findChildViewById(rootView, id);
      if (containerPayments == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.edit_amount;
      CurrencyEditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.list_payments;
      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; the root itself must be a
      // LinearLayout or the cast throws.
      return new ComponentOpenPaymentBinding((LinearLayout) rootView, containerPayments, editAmount,
          listPayments, textTitle);
    }
    // Turns the failing id into its resource name for the message, e.g. package:id/edit_amount if
    // only the amount field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
