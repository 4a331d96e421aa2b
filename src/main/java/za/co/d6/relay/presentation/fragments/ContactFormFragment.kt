/*
 * Rebuilds the form each time the shared ContactViewModel's selectedCommunity changes. It switches
 * between the form and the empty notice, and fills the topic spinner from the community's
 * categories. Submit checks the message, then sends the community id, the topic at the spinner's
 * position and the text. A formSubmitted of true clears the message and shows a confirmation, and
 * is reset to null so this happens once.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.databinding.FragmentContactFormBinding
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.viewModels.ContactViewModel

/**
 * Contact-form tab of ContactCommunityFragment: a topic (the community's form categories) and a
 * message, sent to the community. A community without the form shows a notice instead.
 */
class ContactFormFragment : BaseFragment() {

    /**
     * Same instance as the parent's ContactViewModel, reached through requireParentFragment().
     */
    private val viewModel: ContactViewModel by lazy { requireParentFragment().getViewModel<ContactViewModel>() }

    private lateinit var binding: FragmentContactFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.selectedCommunity.observe(viewLifecycleOwner) { community ->
            binding.containerForm.visibility = if (community.contactFormEnabled) View.VISIBLE else View.GONE
            binding.containerEmpty.visibility = if (community.contactFormEnabled) View.GONE else View.VISIBLE
            val topics = community.contactFormCategories.orEmpty()
            // With no categories the topic row is hidden; the spinner still gets an empty adapter.
            binding.containerTopics.visibility = if (topics.isEmpty()) View.GONE else View.VISIBLE
            binding.spinnerTopic.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item_selected, R.id.text1, topics.map { it.name })
                .apply { setDropDownViewResource(R.layout.spinner_item_dropdown) }
        }

        binding.buttonSubmit.setOnClickListener {
            // Nothing is sent before a community has been selected.
            val community = viewModel.selectedCommunity.value ?: return@setOnClickListener
            val text = binding.editBody.text.toString()
            // Blank text, including only spaces, marks the field as required and stops here.
            if (text.isBlank()) {
                binding.editBody.error = getString(R.string.required)
                return@setOnClickListener
            }
            (activity as AppActivity).hideKeyboard()
            (activity as AppActivity).onLoadingStart()
            // Spinner items map one to one to contactFormCategories, so the position indexes that
            // list. With no categories the position is -1, getOrNull gives null, and no topic id
            // is sent.
            val topic = community.contactFormCategories?.getOrNull(binding.spinnerTopic.selectedItemPosition)
            viewModel.submitContactForm(community.id, topic?.id, text)
        }

        viewModel.formSubmitted.observe(viewLifecycleOwner) { submitted ->
            if (submitted == true) {
                (activity as AppActivity).onLoadingStop()
                binding.editBody.text.clear()
                (activity as AppActivity).showGeneralMessage(getString(R.string.message_sent))
                // Reset so a later observation doesn't repeat the confirmation.
                viewModel.formSubmitted.value = null
            }
        }
    }
}
