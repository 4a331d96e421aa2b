// Stands in for the kotlin-android-extensions synthetic accessors of fragment_view_video (the
// retired plugin can't run here): each property looks its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_view_video

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import za.co.d6.relay.R

/**
 * Throws without a fragment view; the plugin gave null.
 */
val Fragment.loader_overlay: FrameLayout
    get() = requireView().findViewById(R.id.loader_overlay)

val Fragment.youtube_player_view: YouTubePlayerView
    get() = requireView().findViewById(R.id.youtube_player_view)
