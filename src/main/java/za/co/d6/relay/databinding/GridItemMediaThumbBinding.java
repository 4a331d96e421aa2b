/*
 * Wraps one media thumbnail grid item, holding an AppCompatImageView, a placeholder ImageView and
 * a CardView loader overlay inside a root FrameLayout. inflate builds the tree and passes it to
 * bind, which finds the three children by id in order. If any child is missing, bind throws a
 * NullPointerException naming its id, so no binding exists with a null view.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class GridItemMediaThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * A CardView, unlike the FrameLayout overlays in the other grid items, so the layout must
   * declare loader_overlay as a CardView or a subclass for the typed fields to hold.
   */
  @NonNull
  public final CardView loaderOverlay;

  private GridItemMediaThumbBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ImageView imagePlaceholder,
      @NonNull CardView loaderOverlay) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.loaderOverlay = loaderOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMediaThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMediaThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and the explicit addView below does so only when
    // requested.
    View root = inflater.inflate(R.layout.grid_item_media_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMediaThumbBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id is the first of image, image_placeholder
    // and loader_overlay that was not found.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.loader_overlay;
      CardView loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      // The cast requires the thumbnail root to be a FrameLayout.
      return new GridItemMediaThumbBinding((FrameLayout) rootView, image, imagePlaceholder,
          loaderOverlay);
    }
    // Throws with the missing view's resource name instead of building a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
