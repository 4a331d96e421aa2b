/*
 * Wraps an inflated LinearLayout and exposes eight of its descendants as final fields. Two option
 * groups each give a container, an ImageView and a TextView, while the eft group gives only a
 * container and a TextView. inflate builds the tree and hands it to bind. bind resolves all eight
 * views once, in a fixed order, so the fields never hold null and callers use the views without
 * further lookups.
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

public final class EvberiaViewUseMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView evberiaCardImage;

  @NonNull
  public final LinearLayout evberiaCardOption;

  @NonNull
  public final TextView evberiaCardText;

  /**
   * The eft group has only this container and evberiaEftText; bind looks up no image id for it.
   */
  @NonNull
  public final LinearLayout evberiaEftOption;

  @NonNull
  public final TextView evberiaEftText;

  @NonNull
  public final ImageView evberiaOzowImage;

  @NonNull
  public final LinearLayout evberiaOzowOption;

  @NonNull
  public final TextView evberiaOzowText;

  /**
   * Private, so every instance comes from bind after all eight views were found.
   */
  private EvberiaViewUseMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView evberiaCardImage, @NonNull LinearLayout evberiaCardOption,
      @NonNull TextView evberiaCardText, @NonNull LinearLayout evberiaEftOption,
      @NonNull TextView evberiaEftText, @NonNull ImageView evberiaOzowImage,
      @NonNull LinearLayout evberiaOzowOption, @NonNull TextView evberiaOzowText) {
    this.rootView = rootView;
    this.evberiaCardImage = evberiaCardImage;
    this.evberiaCardOption = evberiaCardOption;
    this.evberiaCardText = evberiaCardText;
    this.evberiaEftOption = evberiaEftOption;
    this.evberiaEftText = evberiaEftText;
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
  public static EvberiaViewUseMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaViewUseMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A given parent only supplies layout params, and
    // addView below attaches the root, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.evberia_view__use_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaViewUseMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run through the card ids, then the eft ids, then the evberiaOzow ids. If both
    // evberia_eft_text and evberia_ozow_image are missing, id still holds the eft text id at the
    // break, so the exception names only that view.
    missingId: {
      id = R.id.evberia_card_image;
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

      id = R.id.evberia_eft_option;
      LinearLayout evberiaEftOption = rootView.findViewById(id);
      if (evberiaEftOption == null) {
        break missingId;
      }

      id = R.id.evberia_eft_text;
      TextView evberiaEftText = rootView.findViewById(id);
      if (evberiaEftText == null) {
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

      // The cast checks only the root's own type: rootView must be a LinearLayout even though its
      // children were already found.
      return new EvberiaViewUseMethodBinding((LinearLayout) rootView, evberiaCardImage,
          evberiaCardOption, evberiaCardText, evberiaEftOption, evberiaEftText, evberiaOzowImage,
          evberiaOzowOption, evberiaOzowText);
    }
    // The message carries the full resource name of the one id that failed, not a list of all
    // missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
