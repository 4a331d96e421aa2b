/*
 * Binds an overlay layout rooted in a CoordinatorLayout that holds a bottom app bar and a progress
 * bar. inflate expands R.layout.overlay_share_save and hands the root to bind. bind finds both
 * children by id and wraps them with the root. bind throws with the first missing id, so a built
 * instance always has both views.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;

import za.co.d6.relay.R;

public final class OverlayShareSaveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ProgressBar progress;

  private OverlayShareSaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayShareSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayShareSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added to parent only when attachToParent is true. A true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.overlay_share_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayShareSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // bottomAppBar is checked before progress. If both are missing, the message names only
      // bottomAppBar, since id still holds that id at the break.
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new OverlayShareSaveBinding((CoordinatorLayout) rootView, bottomAppBar, progress);
    }
    // Reached only after a break, so id is the failing id and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
