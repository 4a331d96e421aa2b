/*
 * Plays a welcome video and lets the user skip to the drawer. The video id comes from the
 * activity-scoped OnboardingViewModel, which fetches it only when it is not loaded yet. The player
 * view follows the view's lifecycle. The id is observed only after the player reports ready, so
 * cueVideo always has a player to act on. Skipping stores false under SHOW_MIGRATION_VIDEO and
 * then navigates.
 */
package za.co.d6.relay.presentation.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.databinding.FragmentMigrationVideoBinding
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.OnboardingViewModel

/**
 * Welcome video for users who came from the old app, shown once: skipping it clears
 * SHOW_MIGRATION_VIDEO and opens the drawer.
 */
class MigrationVideoFragment : BaseFragment() {

    /**
     * Activity-scoped, so an id fetched on an earlier screen is reused here.
     */
    private val viewModel: OnboardingViewModel by lazy { requireActivity().getViewModel() }

    private val spm: SharedPreferencesManager by inject()

    private lateinit var binding: FragmentMigrationVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMigrationVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the player react to the view's lifecycle events, including its destruction along
        // with the view.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Registered inside onReady, so an id that arrived before the player was ready is
                // cued as soon as the player is ready; a null id is ignored. cueVideo loads the
                // video at 0 seconds without starting playback.
                viewModel.migrationVideoId.observe(viewLifecycleOwner) { id ->
                    if (id != null) youTubePlayer.cueVideo(id, 0f)
                }
            }
        })
        // Opened by AppActivity after a restart, the id has not been fetched yet.
        if (viewModel.migrationVideoId.value == null) viewModel.getMigrationVideo()

        binding.buttonSkip.setOnClickListener {
            spm.save(SharedPreferencesManager.SHOW_MIGRATION_VIDEO, false)
            // Goes through the activity's app-level nav host to reach the drawer.
            Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment)
                .navigate(R.id.drawerFragment, null, RelayApplication.navOptions)
        }
    }
}
