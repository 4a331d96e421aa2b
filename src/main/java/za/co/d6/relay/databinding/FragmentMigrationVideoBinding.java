/*
 * Binds the fragment_migration_video layout, rooted in a ScrollView, to typed references for a
 * LinearLayout, an ImageView, a TextView and a YouTubePlayerView. Callers inflate it, with or
 * without attaching to a parent, or bind a root that already exists. Both paths reach bind, which
 * requires all four children and throws an exception naming the first one it cannot find.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import za.co.d6.relay.R;

public final class FragmentMigrationVideoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as LinearLayout, so without a cast only the View and ViewGroup APIs are available on it.
   */
  @NonNull
  public final LinearLayout buttonSkip;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentMigrationVideoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonSkip, @NonNull ImageView imageLogo,
      @NonNull TextView textWelcome, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.imageLogo = imageLogo;
    this.textWelcome = textWelcome;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that suit it, while attachToRoot
    // stays false so the root is added only on request below.
    View root = inflater.inflate(R.layout.fragment_migration_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips the return and leaves id pointing at the lookup that failed.
    missingId: {
      id = za.co.d6.optimihome.R.id.button_skip;
      LinearLayout buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentMigrationVideoBinding((ScrollView) rootView, buttonSkip, imageLogo,
          textWelcome, youtubePlayerView);
    }
    // getResourceName turns the failed ID into its package:type/entry name, so the exception
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
