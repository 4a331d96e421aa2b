/*
 * Wraps an inflated LinearLayout and exposes six of its descendants as final fields: two option
 * groups, each a LinearLayout container with an ImageView and a TextView. Callers either call
 * inflate, which builds the tree and passes it to bind, or call bind on a tree they already hold.
 * bind resolves every view once, so the fields are never null and later access needs no lookups.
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

public final class EvberiaViewPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView evberiaCardImage;

  @NonNull
  public final LinearLayout evberiaCardOption;

  @NonNull
  public final TextView evberiaCardText;

  @NonNull
  public final ImageView evberiaOzowImage;

  @NonNull
  public final LinearLayout evberiaOzowOption;

  @NonNull
  public final TextView evberiaOzowText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private EvberiaViewPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evberiaCardImage, @NonNull LinearLayout evberiaCardOption,
      @NonNull TextView evberiaCardText, @NonNull ImageView evberiaOzowImage,
      @NonNull LinearLayout evberiaOzowOption, @NonNull TextView evberiaOzowText) {
    this.rootView = rootView;
    this.evberiaCardImage = evberiaCardImage;
    this.evberiaCardOption = evberiaCardOption;
    this.evberiaCardText = evberiaCardText;
    this.evberiaOzowImage = evberiaOzowImage;
    this.evberiaOzowOption = evberiaOzowOption;
    this.evberiaOzowText = evberiaOzowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaViewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaViewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A supplied parent only shapes the root's layout
    // params, and the addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.evberia_view__payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaViewPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching rootView and its descendants. A break therefore
    // leaves id naming the first view, in this order, that was not found.
    missingId: {
      id = R.id.evberia_card_image;
      // findViewById returns a generic type, so a view of another type under this id fails with
      // ClassCastException on this assignment rather than coming back null.
      ImageView evberiaCardImage = rootView.findViewById(id);
      if (evberiaCardImage == null) {
        break missingId;
      }

      id = R.id.evberia_card_option;
      LinearLayout evberiaCardOption = rootView.findViewById(id);
      if (evberiaCardOption == null) {
        break missingId;
      }

      id = R.id.evberia_card_text;
      TextView evberiaCardText = rootView.findViewById(id);
      if (evberiaCardText == null) {
        break missingId;
      }

      id = R.id.evberia_ozow_image;
      ImageView evberiaOzowImage = rootView.findViewById(id);
      if (evberiaOzowImage == null) {
        break missingId;
      }

      id = R.id.evberia_ozow_option;
      LinearLayout evberiaOzowOption = rootView.findViewById(id);
      if (evberiaOzowOption == null) {
        break missingId;
      }

      id = R.id.evberia_ozow_text;
      TextView evberiaOzowText = rootView.findViewById(id);
      if (evberiaOzowText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new EvberiaViewPaymentMethodsBinding((LinearLayout) rootView, evberiaCardImage,
          evberiaCardOption, evberiaCardText, evberiaOzowImage, evberiaOzowOption, evberiaOzowText);
    }
    // getResourceName gives the package:type/entry form, so a missing card text yields a message
    // ending in id/evberia_card_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
