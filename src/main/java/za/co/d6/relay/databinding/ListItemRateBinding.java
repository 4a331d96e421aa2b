/*
 * Binds the rating card layout, whose root is a FrameLayout. bind finds the dislike and like
 * buttons, the dismiss view and the CardView container, then wraps them with the root. inflate
 * expands R.layout.list_item_rate and routes through bind, so both entry points require all four
 * views to exist. buttonDismiss is typed as a plain ImageView, while the other two buttons are
 * ImageButtons.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ListItemRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonDislike;

  @NonNull
  public final ImageView buttonDismiss;

  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final CardView container;

  private ListItemRateBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonDislike,
      @NonNull ImageView buttonDismiss, @NonNull ImageButton buttonLike,
      @NonNull CardView container) {
    this.rootView = rootView;
    this.buttonDislike = buttonDislike;
    this.buttonDismiss = buttonDismiss;
    this.buttonLike = buttonLike;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run dislike, dismiss, like, container, and id holds whichever failed first. With
      // both buttons missing, only button_dislike is reported.
      id = R.id.button_dislike;
      ImageButton buttonDislike = ViewBindings.findChildViewById(rootView, id);
      if (buttonDislike == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      ImageView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_like;
      ImageButton buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      // This id comes from a different R class than the other three lookups. The layout's CardView
      // must carry that same id, or the lookup returns null and bind throws naming it.
      id = me.ibrahimsn.lib.R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ListItemRateBinding((FrameLayout) rootView, buttonDislike, buttonDismiss,
          buttonLike, container);
    }
    // getResourceName resolves the failing id, including the container id from the other R class,
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
