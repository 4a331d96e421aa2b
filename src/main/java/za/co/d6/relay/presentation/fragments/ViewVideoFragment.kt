/*
 * Plays one video full screen with the player controls hidden, taking its ID from the "videoId"
 * fragment argument. The player is initialised by hand with options. When its listener reports
 * ready, it hides the loading overlay, starts the video at zero seconds and keeps the player in a
 * field, and the view is released with the fragment's view.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import kotlinx.android.synthetic.main.fragment_view_video.*
import za.co.d6.relay.R

class ViewVideoFragment : BaseFragment() {

    private var player: YouTubePlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_view_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoId = arguments?.getString("videoId")
        // Turned off so the explicit initialize call below, which passes the options, is what sets
        // up the player.
        youtube_player_view.enableAutomaticInitialization = false
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                loader_overlay.visibility = View.GONE
                // A missing "videoId" argument makes this !! throw inside the ready callback.
                youTubePlayer.loadVideo(videoId!!, 0f)
                player = youTubePlayer
            }
        }
        youtube_player_view.enterFullScreen()
        val options = IFramePlayerOptions
                .Builder()
                .controls(0)
                .build()
        youtube_player_view.initialize(listener, options)
    }

    override fun onDestroyView() {
        youtube_player_view.release()
        super.onDestroyView()
    }
}
