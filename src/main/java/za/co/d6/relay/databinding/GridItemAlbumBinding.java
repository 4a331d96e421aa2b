/*
 * Wraps one album grid item made of a square image, a placeholder image, a loader overlay, and
 * name and amount text inside a root FrameLayout. inflate creates the item's view tree and passes
 * it to bind. bind resolves the five children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;
import za.co.d6.relay.presentation.views.SquareImageView;

public final class GridItemAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final FrameLayout loaderOverlay;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textName;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private GridItemAlbumBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView image,
      @NonNull ImageView imagePlaceholder, @NonNull FrameLayout loaderOverlay,
      @NonNull TextView textAmount, @NonNull TextView textName) {
    this.rootView = rootView;
    this.image = image;
    this.imagePlaceholder = imagePlaceholder;
    this.loaderOverlay = loaderOverlay;
    this.textAmount = textAmount;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked. Either way the
    // parent's layout params apply, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. If image is found but image_placeholder is not, for
    // example, id still holds image_placeholder when the break jumps out.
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

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Succeeds only when the item root is a FrameLayout, since the cast depends on it.
      return new GridItemAlbumBinding((FrameLayout) rootView, image, imagePlaceholder,
          loaderOverlay, textAmount, textName);
    }
    // Turns the missing id into its resource name for the message and throws instead of returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
