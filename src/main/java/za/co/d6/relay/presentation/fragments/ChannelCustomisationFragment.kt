/*
 * Lets the user choose a community in a spinner and subscribe to or unsubscribe from its channels.
 * On start the communities are loaded into the spinner. Picking one stores it in the view model
 * and loads its channels into the list. A checkbox change goes straight to a subscribe or
 * unsubscribe call by channel id. The activity's loading indicator starts before the first
 * communities request and stops when communities arrive or an error is shown. The swipe indicator
 * stops when channels or any error value arrive.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.databinding.FragmentChannelCustomisationBinding
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.ChannelCustomisationAdapter
import za.co.d6.relay.presentation.adapters.CommunitySpinnerAdapter
import za.co.d6.relay.viewModels.ChannelCustomisationViewModel

/**
 * Customise channels: the user's communities in a spinner, and the chosen community's channels,
 * each joined or left with its checkbox where the channel allows it.
 */
class ChannelCustomisationFragment : BaseFragment() {

    /**
     * Created on first use, in onViewCreated; getViewModel scopes it to this fragment, so its
     * selection and channels belong to this screen alone.
     */
    private val viewModel: ChannelCustomisationViewModel by lazy { getViewModel<ChannelCustomisationViewModel>() }

    private lateinit var binding: FragmentChannelCustomisationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChannelCustomisationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; only the filteredChannels observer below fills it. The listener gets the
        // new checked state, so a tick subscribes and an untick unsubscribes the channel by id.
        val adapter = ChannelCustomisationAdapter(listOf(), object : ChannelCustomisationAdapter.OnSelectListener {
            override fun onSelect(channel: Channel, checked: Boolean) {
                if (checked) viewModel.subscribeChannel(channel.id) else viewModel.unsubscribeChannel(channel.id)
            }
        })
        binding.listChannels.adapter = adapter
        binding.refresh.setOnRefreshListener {
            // With a community selected, only its channels reload; before any selection the let
            // yields null and the elvis falls back to reloading the communities.
            viewModel.selectedCommunity.value?.let { viewModel.getChannelsForCommunity(it.id) } ?: viewModel.getCommunities()
        }

        viewModel.communities.observe(viewLifecycleOwner) { communities ->
            (activity as AppActivity).onLoadingStop()
            // A null list becomes an empty adapter. The spinner's selection of its first item
            // reaches onItemSelected below, and that call loads the channel list.
            binding.spinnerCommunities.adapter = CommunitySpinnerAdapter(requireContext(), communities.orEmpty())
        }
        binding.spinnerCommunities.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // getItemAtPosition returns the adapter's Community at that position.
                val community = parent?.getItemAtPosition(position) as Community
                viewModel.selectedCommunity.value = community
                // Shows the swipe indicator for this load; the filteredChannels or errorMessage
                // observer turns it off.
                binding.refresh.isRefreshing = true
                viewModel.getChannelsForCommunity(community.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        viewModel.filteredChannels.observe(viewLifecycleOwner) { channels ->
            binding.refresh.isRefreshing = false
            adapter.setChannels(channels)
            // An empty result shows the empty container instead of a blank list.
            binding.containerEmpty.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = false
            // The message is cleared to null after it is shown, so it appears once. That null
            // comes back to this observer, where only the refresh indicator is reset.
            if (it != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                viewModel.errorMessage.value = null
            }
        }

        (activity as AppActivity).onLoadingStart()
        // The communities observer stops the loading indicator started just above.
        viewModel.getCommunities()
    }
}
