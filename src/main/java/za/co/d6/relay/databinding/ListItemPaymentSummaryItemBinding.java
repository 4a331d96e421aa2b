/*
 * Binds the payment-summary row layout. inflate expands R.layout.list_item_payment_summary_item
 * and passes the root to bind. bind casts the root to LinearLayout and finds the amount, subtitle
 * and title texts by id. The root is reachable both through getRoot and through filterEvents,
 * which hold the same object. A missing child makes bind throw with that child's resource name, so
 * every field of a built instance is set.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemPaymentSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout filterEvents;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ListItemPaymentSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterEvents, @NonNull TextView textAmount,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.filterEvents = filterEvents;
    this.textAmount = textAmount;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only when attachToParent is true, so the row, not
    // the parent, reaches bind. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_payment_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentSummaryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root fails with ClassCastException before any child
      // is looked up.
      LinearLayout filterEvents = (LinearLayout) rootView;

      // The order is text_amount, text_subtitle, text_title. With only the title missing, the
      // first two lookups pass and the break leaves id as R.id.text_title.
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemPaymentSummaryItemBinding((LinearLayout) rootView, filterEvents,
          textAmount, textSubtitle, textTitle);
    }
    // Reached only through a break, so id is the failing lookup's id and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
