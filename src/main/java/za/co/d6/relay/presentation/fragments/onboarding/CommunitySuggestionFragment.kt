/*
 * Lists suggested communities with every one ticked, lets the user untick any of them, and
 * subscribes the ticked ones before opening the drawer. selectedIds is the one record of ticks:
 * each suggestions emission resets it, onSelect changes it, and the adapter's ticks are redrawn
 * from a copy of it. Next opens the drawer at once when nothing is ticked; otherwise it shows the
 * activity's loading state and waits for suggestedSubscriptionCompleted. Errors hide both loaders
 * and show the message.
 */
package za.co.d6.relay.presentation.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.livechat.android.ZohoLiveChat

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.FragmentCommunitySuggestionBinding
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.SearchCommunityAdapter
import za.co.d6.relay.presentation.fragments.BaseFragment
import za.co.d6.relay.viewModels.CommunitySelectionViewModel

/**
 * Shown after the first login when the search did not settle on one community: the communities
 * suggested for the user, all ticked at first. Next subscribes the ticked ones and opens the
 * drawer.
 */
class CommunitySuggestionFragment : BaseFragment(), SearchCommunityAdapter.OnSelectListener {

    private val viewModel: CommunitySelectionViewModel by lazy { getViewModel() }

    private lateinit var binding: FragmentCommunitySuggestionBinding
    private lateinit var adapter: SearchCommunityAdapter
    /**
     * Kept in the order the ids were ticked; the adapter and the view model receive copies made
     * with toList, so later changes here do not reach them.
     */
    private val selectedIds = mutableListOf<UUID>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunitySuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no rows; the rows arrive with the first selectedCommunities emission.
        adapter = SearchCommunityAdapter(requireContext(), listOf(), this)
        binding.listCommunities.layoutManager = LinearLayoutManager(requireContext())
        binding.listCommunities.adapter = adapter
        // The community search screen lives in the drawer's graph, not in onboarding.
        binding.buttonMoreCommunities.visibility = View.GONE

        // Every emission ticks all listed communities again, which discards earlier unticks; null
        // is treated as an empty list.
        viewModel.selectedCommunities.observe(viewLifecycleOwner) {
            val communities = it ?: listOf()
            binding.loaderList.visibility = View.GONE
            binding.containerEmpty.visibility = if (communities.isEmpty()) View.VISIBLE else View.GONE
            selectedIds.clear()
            selectedIds.addAll(communities.map { community -> community.id })
            adapter.setCommunities(communities)
            adapter.setSelectedCommunityIds(selectedIds.toList())
        }

        // Any error ends both the list loader and the activity loading state that Next started.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.loaderList.visibility = View.GONE
            (activity as AppActivity).onLoadingStop()
            (activity as AppActivity).showGeneralMessage(it)
        }

        viewModel.suggestedSubscriptionCompleted.observe(viewLifecycleOwner) {
            // Only true navigates; false or null keeps the user on this screen.
            if (it == true) openDrawer()
        }

        // subscribeSuggestedCommunities never reports completion for an empty list, so nothing
        // ticked goes straight on.
        binding.buttonNext.setOnClickListener {
            if (selectedIds.isEmpty()) {
                openDrawer()
            } else {
                (activity as AppActivity).onLoadingStart()
                viewModel.subscribeSuggestedCommunities(selectedIds.toList())
            }
        }

        // An empty chat key hides the help button; otherwise the button opens the live chat.
        if (getString(R.string.zoho_app_key).isEmpty()) {
            binding.buttonHelp.visibility = View.GONE
        } else {
            binding.buttonHelp.setOnClickListener { ZohoLiveChat.Chat.show() }
        }

        viewModel.getSuggestedCommunities()
    }

    /** The ticks are redrawn from selectedIds, so invite-only suggestions can be unticked too. */
    override fun onSelect(community: Community, checked: Boolean) {
        // Unticking removes one matching id.
        if (checked) selectedIds.add(community.id) else selectedIds.remove(community.id)
        adapter.setSelectedCommunityIds(selectedIds.toList())
    }

    /**
     * Uses the activity's app-level nav host rather than this fragment's own controller, and stops
     * the loading state first because Next may have started it.
     */
    private fun openDrawer() {
        (activity as AppActivity).onLoadingStop()
        Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment)
            .navigate(R.id.drawerFragment, null, RelayApplication.navOptions)
    }
}
