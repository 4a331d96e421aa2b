/*
 * Embeds a YouTube player that is set up by hand. setNotice initializes the player view with the
 * iframe's own controls turned off. When the player is ready, it attaches the default UI
 * controller, cues the component's video at the start without playing it, and keeps the player.
 * player stays null until onReady has run.
 */
package za.co.d6.relay.presentation.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.YoutubeComponent

/**
 * Lint warns about custom views that lack the standard constructors used for XML inflation, and
 * this class has only the Context one.
 */
@SuppressLint("ViewConstructor")
class YoutubeComponentView(context: Context) : ComponentView(context) {
    val RECOVERY_DIALOG_REQUEST = 1
    private lateinit var youtubeRecoveryLauncher: ActivityResultLauncher<Intent>

    var player: YouTubePlayer? = null
    /**
     * The ready listener reads this field when onReady fires, so it cues whichever component was
     * assigned most recently.
     */
    private lateinit var _component: YoutubeComponent
    init {
        inflate(context, R.layout.component_youtube, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        _component = component as YoutubeComponent
        // Must be false before the explicit initialize call below, because the library rejects
        // manual initialization while automatic initialization is enabled.
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).enableAutomaticInitialization = false

        val youTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val customPlayerUi = DefaultPlayerUiController(findViewById(R.id.youtube_player_view), youTubePlayer)
                // cueVideo loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(_component.videoId, 0F)
                player = youTubePlayer
                // Replaces the player's default overlay with the controller's root view.
                findViewById<YouTubePlayerView>(R.id.youtube_player_view).setCustomPlayerUi(customPlayerUi.rootView)
            }
        }

        // controls(0) hides the iframe's own controls, so only the custom UI is shown.
        val iFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).initialize(youTubePlayerListener, iFramePlayerOptions)

    }

}
