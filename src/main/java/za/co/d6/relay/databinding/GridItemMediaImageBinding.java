/*
 * Wraps one media image grid item: a square image, a placeholder image and a loader overlay inside
 * a root FrameLayout. inflate produces the view tree and hands it to bind, which finds the three
 * children by id and fails with a NullPointerException on the first one absent. A binding is
 * therefore only ever built with every view present.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.SquareImageView;

public final class GridItemMediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final FrameLayout loaderOverlay;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private GridItemMediaImageBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView image, @NonNull ImageView imagePlaceholder,
      @NonNull FrameLayout loaderOverlay) {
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
  public static GridItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params without attaching, then adds the view manually only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMediaImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order image, placeholder, overlay. Because id is updated before each search,
    // a break leaves it naming the failed view.
    missingId: {
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.loader_overlay;
      FrameLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast to hold.
      return new GridItemMediaImageBinding((FrameLayout) rootView, image, imagePlaceholder,
          loaderOverlay);
    }
    // Names the missing view by its resource name in the exception message, so the layout mismatch
    // can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
