/*
 * Wraps the inflated video layout, exposing a loader overlay FrameLayout and a YouTubePlayerView
 * next to the root FrameLayout. inflate builds the view tree and hands it to bind. bind looks up
 * both children by id in a fixed order and throws if either is missing, so a binding it returns
 * has no null view.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import za.co.d6.relay.R;

public final class FragmentViewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loaderOverlay;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private FragmentViewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loaderOverlay, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.loaderOverlay = loaderOverlay;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. Attaching is done below only on
    // request, and the parent still supplies layout params either way.
    View root = inflater.inflate(R.layout.fragment_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path can name the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception. The
    // first missing view ends the search.
    missingId: {
      id = R.id.loader_overlay;
      FrameLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentViewVideoBinding((FrameLayout) rootView, loaderOverlay,
          youtubePlayerView);
    }
    // getResourceName gives the full package:type/entry name, so a missing loader overlay is
    // reported with a name ending in id/loader_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
