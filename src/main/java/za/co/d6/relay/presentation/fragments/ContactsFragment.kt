/*
 * Lists the selected community's contacts from the parent's ContactViewModel. The parent's spinner
 * starts the loading, and the refresh gesture here reloads the same community. Any error value
 * stops the refresh indicator, while the parent shows the message.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.databinding.FragmentContactsBinding
import za.co.d6.relay.domain.models.Contact
import za.co.d6.relay.presentation.adapters.ContactAdapter
import za.co.d6.relay.utils.vcard.VCardHelper
import za.co.d6.relay.viewModels.ContactViewModel

/**
 * Contacts tab of ContactCommunityFragment: the community's contact people; a tap offers the
 * contact's vCard to the phone's contacts.
 */
class ContactsFragment : BaseFragment() {

    private val viewModel: ContactViewModel by lazy { requireParentFragment().getViewModel<ContactViewModel>() }

    private lateinit var binding: FragmentContactsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row carries its Contact in the view tag; a tap builds a vCard from it and opens it.
        val adapter = ContactAdapter(requireContext(), listOf()) {
            VCardHelper.create(requireContext(), it.tag as Contact).openContact()
        }
        binding.listContacts.adapter = adapter
        binding.refresh.setOnRefreshListener {
            // Without a selected community nothing is reloaded.
            viewModel.selectedCommunity.value?.let { viewModel.getContacts(it.id) }
        }

        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            binding.refresh.isRefreshing = false
            adapter.setContacts(contacts)
            // An empty list shows the empty container.
            binding.containerEmpty.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only resets the indicator; ContactCommunityFragment shows and clears the message.
        viewModel.errorMessage.observe(viewLifecycleOwner) { binding.refresh.isRefreshing = false }
    }
}
