package za.co.d6.relay.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.FragmentFilterNoticesBinding
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.NoticeTypeFilter
import za.co.d6.relay.presentation.adapters.ChannelFilterAdapter
import za.co.d6.relay.presentation.adapters.SearchFilterAdapter
import za.co.d6.relay.viewModels.MainViewModel

/**
 * The notice filter sheet: important only, unread only, notice types and channels of the filtered
 * community (of every community without a filter). Done applies them to the notices list.
 */
class FilterNoticesFragment : ResponsiveBottomSheetDialogFragment() {

    /**
     * Resolved through the activity, so the notices tab reading these filters sees the same view
     * model.
     */
    private val mainViewModel: MainViewModel by lazy { getSharedViewModel() }
    private lateinit var binding: FragmentFilterNoticesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterNoticesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterImportant.isChecked = mainViewModel.importantOnly
        binding.filterUnread.isChecked = mainViewModel.unreadOnly

        // The adapters read these lists, which change as the user ticks types and channels.
        val types = ArrayList(mainViewModel.noticeTypeFilters)
        // Copies, so ticks made here reach the view model only through Done.
        val channels = ArrayList(mainViewModel.channelFilters)
        binding.listIncludeOnly.adapter = SearchFilterAdapter(noticeTypes(requireContext()), types,
            object : SearchFilterAdapter.OnCheckedChangedListener {
                override fun onCheckedChanged(id: String) {
                    toggleNoticeType(types, id)
                    // A tap on responses or media changes several types at once, so every row is
                    // redrawn, not only the tapped one.
                    binding.listIncludeOnly.adapter?.notifyDataSetChanged()
                }
            })
        val communities = LinkedHashMap<Community, List<Channel>>()
        for (community in mainViewModel.getCommunities().value.orEmpty()) {
            // A null filter means every community, so every community's channels are offered.
            if (mainViewModel.currentFilter.value.let { it == null || it.id == community.id }) {
                communities[community] = community.channels.orEmpty()
            }
        }
        // The channel chips check themselves when tapped.
        binding.listChannelFilters.adapter = ChannelFilterAdapter(requireContext(), communities, channels,
            object : ChannelFilterAdapter.OnCheckedChangedListener {
                override fun onCheckedChanged(id: UUID) {
                    // Toggles the channel: removes it when selected, otherwise adds it.
                    if (!channels.remove(id)) channels.add(id)
                }
            })

        binding.buttonDone.setOnClickListener {
            mainViewModel.setNoticeFilters(binding.filterImportant.isChecked, binding.filterUnread.isChecked, channels, types)
            dismiss()
        }
    }

    companion object {
        /**
         * The notice types to filter by; responses and media stand for all their component types.
         */
        fun noticeTypes(context: Context) = listOf(
            NoticeTypeFilter(Globals.NOTICE_TYPE_EVENT, context.getString(R.string.events)),
            NoticeTypeFilter(Globals.NOTICE_TYPE_FILE, context.getString(R.string.notice_type_files)),
            NoticeTypeFilter(Globals.NOTICE_TYPE_RESPONSE, context.getString(R.string.notice_type_responses)),
            NoticeTypeFilter(Globals.NOTICE_TYPE_PAYMENT, context.getString(R.string.notice_type_payments)),
            NoticeTypeFilter(Globals.NOTICE_TYPE_MEDIA, context.getString(R.string.notice_type_media))
        )

        /**
         * Adds the component types of a notice type to the selection, or removes them when all are
         * there already.
         */
        fun toggleNoticeType(selected: MutableList<String>, id: String) {
            // Responses and media expand to their lists of component types; any other id stands
            // alone.
            val ids = when (id) {
                Globals.NOTICE_TYPE_RESPONSE -> Globals.NOTICE_TYPE_ALL_RESPONSE
                Globals.NOTICE_TYPE_MEDIA -> Globals.NOTICE_TYPE_ALL_MEDIA
                else -> listOf(id)
            }
            // A group counts as selected only when all its types are. With one response type
            // already ticked, a tap adds only the missing ones, with no duplicates; a second tap
            // removes all of them.
            if (selected.containsAll(ids)) selected.removeAll(ids) else selected.addAll(ids - selected)
        }
    }
}
