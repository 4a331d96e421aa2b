/*
 * Binds the payment-method row layout. inflate expands R.layout.list_item_payment_method and hands
 * its root to bind. bind casts the root to LinearLayout and finds the selection icon, the type
 * icon and the type text. The root is exposed twice, through getRoot and through filterEvents, and
 * both refer to the same view. bind throws, naming the missing id, when any of the three children
 * is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the very same LinearLayout object as rootView: bind fills it from the root cast, not
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout filterEvents;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textType;

  private ListItemPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterEvents, @NonNull ImageView icSelected,
      @NonNull ImageView imageIcon, @NonNull TextView textType) {
    this.rootView = rootView;
    this.filterEvents = filterEvents;
    this.icSelected = icSelected;
    this.imageIcon = imageIcon;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.list_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout filterEvents = (LinearLayout) rootView;

      // Lookups run in the order ic_selected, image_icon, text_type, and id keeps the first that
      // fails. If both icons are missing, the message names only ic_selected.
      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new ListItemPaymentMethodBinding((LinearLayout) rootView, filterEvents, icSelected,
          imageIcon, textType);
    }
    // The resource name of the failed id goes into the message, so a broken layout reports which
    // view it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
