/*
 * Builds the filter list from the view model's channelFilters and its current
 * selectedChannelFilters. Ticks are kept only in a local variable and written back when Done is
 * pressed. Closing the sheet any other way leaves the applied selection unchanged.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.util.LinkedHashMap

import za.co.d6.relay.databinding.FragmentFilterEventsBinding
import za.co.d6.relay.utils.filters.FilterListAdapter
import za.co.d6.relay.utils.filters.FilterOption
import za.co.d6.relay.utils.filters.OnFilterSelectListener
import za.co.d6.relay.viewModels.EventViewModel

/**
 * Sheet of the events tab's channel filters (the activity's EventViewModel): the channels per
 * community with check boxes; Done applies the choice.
 */
class EventFiltersFragment : ResponsiveBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the applied choice reaches the events tab's observers.
     */
    private val viewModel: EventViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFilterEventsBinding.inflate(inflater, container, false)
        // A local working copy; each adapter callback replaces it with the whole current
        // selection.
        var selected = viewModel.selectedChannelFilters.value ?: listOf()
        binding.listChannelFilters.adapter = FilterListAdapter(
            requireContext(),
            viewModel.channelFilters.value ?: LinkedHashMap(),
            selected,
            object : OnFilterSelectListener {
                override fun onFilterSelectionChange(selectedIDs: List<FilterOption>) {
                    selected = selectedIDs
                }
            }
        )
        binding.buttonDone.setOnClickListener {
            // Writing the value triggers the observers that apply the filter.
            viewModel.selectedChannelFilters.value = selected
            dismiss()
        }
        return binding.root
    }
}
