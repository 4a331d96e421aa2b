/*
 * Wraps the media "more" overlay, a root FrameLayout holding a single text view. inflate creates
 * the overlay and passes it to bind, which resolves the text view by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class GridItemMediaMoreOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view this binding exposes.
   */
  @NonNull
  public final TextView textMore;

  private GridItemMediaMoreOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMediaMoreOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMediaMoreOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the overlay is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_media_more_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMediaMoreOverlayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always text_more when the break reaches the exception.
    missingId: {
      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      // The cast requires the overlay root to be a FrameLayout.
      return new GridItemMediaMoreOverlayBinding((FrameLayout) rootView, textMore);
    }
    // Reports the missing view by resource name instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
