package za.co.d6.relay.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.ViewSplashBinding
import za.co.d6.relay.domain.models.BlockMessage
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.viewModels.MainViewModel

/**
 * First screen: asks the server whether this app id and version are blocked. A block message is
 * shown with its action (continue, or update in the store); otherwise the app goes on at once.
 * With the "debug" argument (the debug menu's block screen test) the message is always shown.
 */
class SplashFragment : BaseFragment() {

    /**
     * Taken from the activity, so the block message outlives this fragment; this is why it is
     * cleared before observing.
     */
    private val mainViewModel: MainViewModel by lazy { requireActivity().getViewModel() }

    private lateinit var binding: ViewSplashBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "debug" argument counts as false.
        val debug = arguments?.getBoolean("debug") ?: false
        // Both containers stay hidden until an answer arrives; this class never shows the ad
        // container.
        binding.containerAdSplash.visibility = View.GONE
        binding.containerBlockMessage.visibility = View.GONE

        // Cleared first: a message left from an earlier splash must not decide this one.
        mainViewModel.blockMessage.value = null
        // Null is the cleared value set just above, so only the answer to getBlockedMessage acts
        // here.
        mainViewModel.blockMessage.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            if (message.show || debug) {
                showBlockMessage(message)
            } else {
                (activity as AppActivity).continueAfterSplash()
            }
        }
        mainViewModel.getBlockedMessage()
    }

    private fun showBlockMessage(message: BlockMessage) {
        binding.textTitle.text = message.title ?: ""
        binding.textBody.text = message.body ?: ""
        binding.containerBlockMessage.visibility = View.VISIBLE
        if (message.action == Globals.BLOCK_MESSAGE_ACTION_UPDATE) {
            binding.buttonAction.setText(R.string.block_message_update)
            binding.buttonAction.setOnClickListener {
                // Opens the store listing of this app's own package through the market scheme.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            }
        } else {
            binding.buttonAction.setText(R.string.block_message_continue)
            binding.buttonAction.setOnClickListener { (activity as AppActivity).continueAfterSplash() }
        }
    }
}
