/*
 * Binds the component_image layout: a CardView root holding one FullScreenImageView. inflate
 * builds the tree and passes the root to bind, which finds the image by ID and throws, naming that
 * ID, if it is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.FullScreenImageView;

public final class ComponentImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by the image ID beneath the root; it is a separate view from the CardView root.
   */
  @NonNull
  public final FullScreenImageView image;

  private ComponentImageBinding(@NonNull CardView rootView, @NonNull FullScreenImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so the only ID that can appear in the exception.
      id = R.id.image;
      FullScreenImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view is a CardView.
      return new ComponentImageBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
