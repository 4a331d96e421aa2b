/*
 * Binds the enhanced transaction list item: a date, two images, a primary and secondary label, an
 * amount text and a plain view, all under a ConstraintLayout root. The inflate methods inflate the
 * layout and pass its root to bind, and bind is also used directly for views that already exist.
 * Bind searches for the seven children in a fixed order and gives up at the first missing one,
 * throwing with that view's resource name.
 */
package za.co.evberia.pay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.evberia.pay.common.R;

public final class EvberiaItemEnhancedTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to a view inside rootView; holding them lets a list adapter update
   * rows without repeated id searches.
   */
  @NonNull
  public final TextView evberiaDate;

  @NonNull
  public final ImageView evberiaImage;

  @NonNull
  public final ImageView evberiaImageContainer;

  @NonNull
  public final TextView evberiaLabel;

  @NonNull
  public final TextView evberiaLabelSecondary;

  @NonNull
  public final TextView sticttAmount;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view2;

  private EvberiaItemEnhancedTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evberiaDate, @NonNull ImageView evberiaImage,
      @NonNull ImageView evberiaImageContainer, @NonNull TextView evberiaLabel,
      @NonNull TextView evberiaLabelSecondary, @NonNull TextView sticttAmount,
      @NonNull View view2) {
    this.rootView = rootView;
    this.evberiaDate = evberiaDate;
    this.evberiaImage = evberiaImage;
    this.evberiaImageContainer = evberiaImageContainer;
    this.evberiaLabel = evberiaLabel;
    this.evberiaLabelSecondary = evberiaLabelSecondary;
    this.sticttAmount = sticttAmount;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvberiaItemEnhancedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvberiaItemEnhancedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching; a
    // true flag then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.evberia_item__enhanced_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvberiaItemEnhancedTransactionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both the date and the amount
      // are missing, only evberia_date is named, since the search stops at the date.
      id = R.id.evberia_date;
      TextView evberiaDate = rootView.findViewById(id);
      if (evberiaDate == null) {
        break missingId;
      }

      id = R.id.evberia_image;
      ImageView evberiaImage = rootView.findViewById(id);
      if (evberiaImage == null) {
        break missingId;
      }

      id = R.id.evberia_image_container;
      ImageView evberiaImageContainer = rootView.findViewById(id);
      if (evberiaImageContainer == null) {
        break missingId;
      }

      id = R.id.evberia_label;
      TextView evberiaLabel = rootView.findViewById(id);
      if (evberiaLabel == null) {
        break missingId;
      }

      id = R.id.evberia_label_secondary;
      TextView evberiaLabelSecondary = rootView.findViewById(id);
      if (evberiaLabelSecondary == null) {
        break missingId;
      }

      id = R.id.stictt_amount;
      TextView sticttAmount = rootView.findViewById(id);
      if (sticttAmount == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached after all seven views are found; the root must be a ConstraintLayout for the cast.
      return new EvberiaItemEnhancedTransactionBinding((ConstraintLayout) rootView, evberiaDate,
          evberiaImage, evberiaImageContainer, evberiaLabel, evberiaLabelSecondary, sticttAmount,
          view2);
    }
    // Looks up the resource name for the failing id and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
