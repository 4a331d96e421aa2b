/*
 * Fills in a notice form against a view model shared with the activity. Picking a community
 * replaces the channels that can be targeted and clears the chosen ones. The channel sheet writes
 * selectedChannels, and those are drawn here as chips. Each picked image or file gets a row view,
 * which is handed to the view model's upload. The files map holds those rows keyed by view id, and
 * its observer redraws each row's progress and error state. Send passes title and body to
 * createNotice: noticeSent true pops the screen, and an error stops the loading indicator and is
 * shown once.
 */
package za.co.d6.relay.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.FragmentComposeContentBinding
import za.co.d6.relay.databinding.ListItemChipFileBinding
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.CommunitySpinnerAdapter
import za.co.d6.relay.viewModels.ContentCreationViewModel

/**
 * Compose a notice (staff): the communities the user may write in, the channels it goes to
 * (chosen in StaffChannelSelectionFragment), a title, a text and attachments, each uploaded as it
 * is added (a tap on its progress cancels it). Send creates the notice, then publishes it.
 */
class ComposeContentFragment : BaseFragment() {

    // Shared with StaffChannelSelectionFragment, which takes it from the activity too.
    private val viewModel: ContentCreationViewModel by sharedViewModel()

    private lateinit var binding: FragmentComposeContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComposeContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives this screen: attachments and the outcome of an earlier notice
        // must not carry over.
        viewModel.files.value = linkedMapOf()
        viewModel.noticeSent.value = false

        viewModel.communities.observe(viewLifecycleOwner) { communities ->
            (activity as AppActivity).onLoadingStop()
            // The spinner's selection of a community reaches onItemSelected below, which resets
            // the channel choice for it.
            binding.spinnerCommunities.adapter = CommunitySpinnerAdapter(requireContext(), communities)
        }
        binding.spinnerCommunities.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                val community = parent?.getItemAtPosition(position) as Community
                // Only targetableChannels are offered, with null entries dropped; a community
                // without them gives an empty list. Example: [a, null, b] becomes [a, b].
                val channels = ArrayList(community.targetableChannels.orEmpty().filterNotNull())
                viewModel.selectedCommunity.value = community
                viewModel.channels.value = channels
                // The chosen channels belonged to the previous community, so they are cleared on
                // each change; the chip observer then empties the chip group.
                viewModel.selectedChannels.value = arrayListOf()
                viewModel.filterChannels(channels)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.buttonSelectChannels.setOnClickListener {
            // The sheet is a child of this fragment and writes its choice to the shared view
            // model, not back here.
            StaffChannelSelectionFragment().show(childFragmentManager, "STAFF_CHANNEL_SELECTION")
        }
        viewModel.selectedChannels.observe(viewLifecycleOwner) { channels ->
            binding.groupChannels.removeAllViews()
            // The chips are rebuilt from scratch on each change, one plain chip per channel name.
            channels.forEach { binding.groupChannels.addView(Chip(requireContext()).apply { text = it.name }) }
        }

        binding.buttonImage.setOnClickListener { pick("image/*", REQUEST_IMAGES) }
        // Both pickers allow several items; the request code decides the attachment type in
        // onActivityResult.
        binding.buttonFile.setOnClickListener { pick("*/*", REQUEST_FILES) }
        viewModel.files.observe(viewLifecycleOwner) { files ->
            files.values.forEach {
                val row = ListItemChipFileBinding.bind(it.view)
                // Progress below 100 means the upload is still running. At 100 with no id, the
                // upload ended without an id and the error mark shows. Example: progress 100 and
                // id null give error visible, progress hidden; progress 100 with an id hides both.
                row.containerInProgress.visibility = if (it.progress < 100) View.VISIBLE else View.GONE
                row.error.visibility = if (it.progress >= 100 && it.id == null) View.VISIBLE else View.GONE
            }
        }

        binding.buttonSend.setOnClickListener {
            (activity as AppActivity).hideKeyboard()
            (activity as AppActivity).onLoadingStart()
            // Title and body go as typed; empty fields are not checked here.
            viewModel.createNotice(binding.editTitle.text.toString(), binding.editBody.text.toString())
        }
        viewModel.noticeSent.observe(viewLifecycleOwner) { sent ->
            if (sent == true) {
                (activity as AppActivity).onLoadingStop()
                // Only true leaves the screen, after stopping the loading that Send started.
                findNavController().popBackStack()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                // Cleared so the message shows once.
                viewModel.errorMessage.value = null
            }
        }

        (activity as AppActivity).onLoadingStart()
        viewModel.getCommunities()
    }

    private fun pick(type: String, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // The answer arrives in onActivityResult with the same request code.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or no result data, adds nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Unknown request codes return from inside the when, so no attachment is added.
        val tag = when (requestCode) {
            REQUEST_IMAGES -> Globals.NOTICE_ATTACHMENT_TYPE_IMAGE
            REQUEST_FILES -> Globals.NOTICE_ATTACHMENT_TYPE_FILE
            else -> return
        }
        // A multiple pick arrives in clipData, one uri per item. A single pick may come only in
        // data.data, and listOfNotNull turns a missing one into no attachment. Example: three
        // images selected give three uris and three rows.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        uris.forEach { addAttachment(it, tag) }
    }

    /**
     * Adds the attachment's row and starts its upload; the row's tag tells the view model whether
     * it is an image or a file.
     */
    private fun addAttachment(uri: Uri, tag: String) {
        // Inflated unattached so the row can be tagged and filled before it joins groupFiles.
        val row = ListItemChipFileBinding.inflate(layoutInflater, binding.groupFiles, false)
        row.root.tag = tag
        row.text.text = uri.lastPathSegment
        // Only images get a thumbnail; file rows show just the last path segment.
        if (tag == Globals.NOTICE_ATTACHMENT_TYPE_IMAGE) Glide.with(this).load(uri).into(row.image)
        binding.groupFiles.addView(row.root)
        row.buttonClose.setOnClickListener {
            // The row's view id is its key in the files map. Removing the entry returns it, so its
            // upload job can be cancelled. With no entry the ?. calls skip the cancel, and the row
            // is still removed.
            viewModel.files.value?.remove(row.root.id)?.job?.cancel()
            binding.groupFiles.removeView(row.root)
        }
        // The upload reports no progress steps: the row shows its progress until it ends.
        viewModel.uploadFile(uri, row.root, Unit)
    }

    companion object {
        /**
         * Two distinct codes so onActivityResult can tell images from files.
         */
        private const val REQUEST_IMAGES = 301
        private const val REQUEST_FILES = 302
    }
}
