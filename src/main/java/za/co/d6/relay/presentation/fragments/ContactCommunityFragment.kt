/*
 * Hosts a two-page pager. The pages look up this fragment's ContactViewModel through their parent,
 * so the spinner here drives both of them. Each spinner pick stores the community and loads its
 * contacts. The community list comes from MainViewModel. Errors from the contact view model are
 * shown here once and then cleared, which also covers errors raised while the pages load or send.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.databinding.FragmentContactCommunityBinding
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.CommunitySpinnerAdapter
import za.co.d6.relay.viewModels.ContactViewModel
import za.co.d6.relay.viewModels.MainViewModel

/**
 * Contact a community: the user's communities in a spinner above two tabs, the community's
 * contacts (ContactsFragment) and its contact form (ContactFormFragment).
 */
class ContactCommunityFragment : BaseFragment() {

    /**
     * Scoped to this fragment with getViewModel; ContactsFragment and ContactFormFragment get the
     * same instance through requireParentFragment().
     */
    private val viewModel: ContactViewModel by lazy { getViewModel<ContactViewModel>() }
    /**
     * requireParentFragment throws if this fragment has no parent, so it only works when nested in
     * another fragment.
     */
    private val mainViewModel: MainViewModel by lazy { requireParentFragment().getSharedViewModel<MainViewModel>() }

    private lateinit var binding: FragmentContactCommunityBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.containerFragments.adapter = object : FragmentStateAdapter(this) {
            // Two fixed pages: position 0 is the contacts list, any other position the form.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) ContactsFragment() else ContactFormFragment()
        }
        // Tab titles follow the same position rule; attach links the tabs to the pager.
        TabLayoutMediator(binding.containerTabs, binding.containerFragments) { tab, position ->
            tab.text = getString(if (position == 0) R.string.contacts else R.string.message)
        }.attach()

        // Each new list replaces the spinner adapter; the resulting selection reaches
        // onItemSelected and loads that community's contacts.
        mainViewModel.getCommunities().observe(viewLifecycleOwner) { communities ->
            binding.spinnerCommunities.adapter = CommunitySpinnerAdapter(requireContext(), communities)
        }
        binding.spinnerCommunities.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                val community = parent?.getItemAtPosition(position) as Community
                viewModel.selectedCommunity.value = community
                // Only contacts are loaded here; the form page reacts to selectedCommunity on its
                // own.
                viewModel.getContacts(community.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                // Cleared so the message shows once.
                viewModel.errorMessage.value = null
            }
        }
    }
}
