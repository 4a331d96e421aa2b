/*
 * Wraps the full-screen image layout, exposing an overlay view and an image view inside a
 * RelativeLayout root. inflate builds the layout and hands the root to bind. bind resolves both
 * children in order and throws if either is missing, so a returned binding always has both fields
 * set.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class ItemFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View containerOverlay;

  @NonNull
  public final ImageView imageEnlarge;

  private ItemFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull View containerOverlay, @NonNull ImageView imageEnlarge) {
    this.rootView = rootView;
    this.containerOverlay = containerOverlay;
    this.imageEnlarge = imageEnlarge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with addView
   * after inflating unattached.
   */
  @NonNull
  public static ItemFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // The overlay is looked up first, then the image, and id is reassigned before each lookup; if
    // both are absent, the message names only the overlay.
    missingId: {
      id = za.co.d6.optimihome.R.id.container_overlay;
      View containerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerOverlay == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_enlarge;
      ImageView imageEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (imageEnlarge == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ItemFullScreenImageBinding((RelativeLayout) rootView, containerOverlay,
          imageEnlarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
