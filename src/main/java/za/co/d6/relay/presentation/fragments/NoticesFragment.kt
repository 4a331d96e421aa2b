/*
 * Drives the notices list from MainViewModel. A change of currentFilter updates the header and the
 * ad community, then reloads from the first page. The notices value replaces the list. reachedEnd
 * adds or removes the scroll listener that loads further pages. The single filter chip opens
 * FilterNoticesFragment, and the reset button clears every notice filter through setNoticeFilters.
 * Row taps open notices or articles on the drawer's nav host, long presses mark read notices
 * unread, and the other row buttons delete subscription updates or postpone the rating prompt.
 * Errors stop both loading indicators and show as a toast once.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.FragmentNoticesBinding
import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.FilterAdapter
import za.co.d6.relay.presentation.adapters.NoticeAdapter
import za.co.d6.relay.utils.AdHelper
import za.co.d6.relay.utils.filters.Filter
import za.co.d6.relay.viewModels.MainViewModel
import za.co.zentenor.android.listeners.PlacementRequestListener
import za.co.zentenor.android.models.Placement

/**
 * The notices tab: the notices of the current community filter, page by page, with the channel
 * subscription updates, sponsored articles, ads and the rate-app prompt mixed in.
 */
class NoticesFragment : BaseFragment() {

    private val mainViewModel: MainViewModel by lazy {
        // Looked up two fragment levels up; requireParentFragment throws if either parent is
        // missing.
        requireParentFragment().requireParentFragment().getSharedViewModel()
    }

    private lateinit var binding: FragmentNoticesBinding
    private lateinit var adapter: NoticeAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var paginationListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
        binding = FragmentNoticesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs the activity: its ads and the rate-app sheet are shown through it.
        adapter = NoticeAdapter(
            requireActivity(),
            ArrayList(),
            View.OnClickListener { open(it.tag) },
            View.OnLongClickListener {
                (it.tag as? Notice)?.let { notice -> if (notice.read) mainViewModel.markNoticeUnread(notice) }
                // Returns true so the long press is consumed, including on rows that are not read
                // notices.
                true
            },
            View.OnClickListener { mainViewModel.deleteChannelSubscriptionUpdate(it.tag as ChannelSubscriptionUpdate) },
            View.OnClickListener {
                // The prompt row is removed at once, without waiting for the view model.
                adapter.removeRate()
                mainViewModel.remindAppRatingLater()
            },
            true
        )
        binding.listNotices.adapter = adapter
        binding.refresh.setOnRefreshListener { mainViewModel.listNotices() }

        // Loads the next page once the list can't scroll further down.
        paginationListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A page loads only when all three hold: the list can't scroll further down, it
                // has more than one item, and no loader row is showing. The loader check keeps
                // repeated onScrolled calls at the bottom from asking for the same page twice. The
                // loader is removed when notices or an error arrive. Example: one item at the
                // bottom loads nothing.
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount > 1 && !adapter.isLoaderVisible) {
                    adapter.addLoading()
                    mainViewModel.loadNextPage()
                }
            }
        }

        // One chip opens the filter sheet; the reset button shows while a filter applies.
        filterAdapter = FilterAdapter(requireActivity(), listOf(), object : FilterAdapter.OnFilterSelectedListener {
            override fun onFilterSelected(view: View, filter: Filter) {
                // The chip shows whether a filter applies, not the tap.
                filter.checkState = mainViewModel.noticesFiltered.value == true
                filterAdapter.notifyDataSetChanged()
                FilterNoticesFragment().show(childFragmentManager, "FILTER_NOTICES_FRAGMENT")
            }
        }, View.OnClickListener { mainViewModel.setNoticeFilters(false, false, listOf(), listOf()) })
        binding.listFilters.adapter = filterAdapter

        mainViewModel.currentFilter.observe(viewLifecycleOwner) {
            // The list's ads and articles follow the filter, also when it is set without a pick.
            AdHelper.setFilterCommunity(it)
            showCommunity(it)
            // listNotices reloads from the start; the notices or error observer stops this
            // indicator.
            binding.refresh.isRefreshing = true
            mainViewModel.listNotices()
        }
        mainViewModel.noticesFiltered.observe(viewLifecycleOwner) {
            // The adapter draws its last row as the reset button while isFiltered holds.
            filterAdapter.isFiltered = false
            // isFiltered is set false first, so a cleared filter leaves no reset button behind;
            // the button is added back only while it is true.
            filterAdapter.setFilters(listOf(Filter("notices", getString(R.string.filter_notices), null, it, listOf())))
            if (it) filterAdapter.addResetButton()
        }
        mainViewModel.notices.observe(viewLifecycleOwner) {
            // The loader row goes on every emission, null included; a null list leaves the rows
            // and the refresh indicator as they are.
            adapter.removeLoading()
            if (it != null) {
                binding.refresh.isRefreshing = false
                // The prompt needs a row to go after (NoticeAdapter.setNotices).
                adapter.setNotices(it, mainViewModel.user.value?.showRateApp == true && it.isNotEmpty())
                binding.containerEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        mainViewModel.reachedEnd.observe(viewLifecycleOwner) {
            // Removed first so the listener is never attached twice; it is added back only while
            // more pages remain.
            binding.listNotices.removeOnScrollListener(paginationListener)
            if (!it) binding.listNotices.addOnScrollListener(paginationListener)
        }
        mainViewModel.refreshedNotice.observe(viewLifecycleOwner) {
            // A single notice that changed is replaced in place instead of reloading the list.
            if (it != null) adapter.setUpdatedItem(it)
        }
        mainViewModel.getErrorMessage().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.refresh.isRefreshing = false
                adapter.removeLoading()
                (requireActivity() as AppActivity).showGeneralToast(it)
                // postValue clears the message later on the main thread; the null then reaches
                // this observer and is ignored.
                mainViewModel.errorMessage.postValue(null)
            }
        }
    }

    // The search action is handled by MainFragment, as on the other tabs.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    /**
     * The filtered community's cover, logo and compose button, and the sponsor ad above the list.
     */
    private fun showCommunity(community: Community?) {
        // The cover shows only while a community filter applies.
        binding.containerCover.visibility = if (community == null) View.GONE else View.VISIBLE
        if (community != null) {
            Glide.with(this).load(community.coverImage).into(binding.imageCover)
            Glide.with(this).load(community.image).into(binding.imageLogo)
        }
        val canCompose = community?.canComposeNotice
            ?: mainViewModel.getCommunities().value.orEmpty().any { it.canComposeNotice }
        binding.buttonCompose.visibility = if (canCompose) View.VISIBLE else View.GONE
        binding.buttonCompose.setOnClickListener {
            navigate(MainFragmentDirections.actionMainFragmentToComposeContentFragment())
        }

        // Hidden and cleared before each request, so a previous community's sponsor doesn't stay.
        binding.containerSponsoredByAll.visibility = View.GONE
        binding.adSponsorTopAll.clearView()
        // A filtered community with sponsor ads off keeps the slot hidden; without a filter the
        // request always goes out.
        if (community != null && !AdHelper.isAdsEnabled(community.id, AdHelper.AD_TYPE_SPONSOR)) return
        binding.adSponsorTopAll.setAdType(AdHelper.AD_TYPE_SPONSOR)
        binding.adSponsorTopAll.requestPlacement(requireActivity(), R.array.side_menu_sponsor, object : PlacementRequestListener {
            override fun onRequestComplete(isFound: Boolean, placement: Placement?) {
                // The container shows only when a placement was found; on a request error it stays
                // hidden as set above.
                binding.containerSponsoredByAll.visibility = if (isFound) View.VISIBLE else View.GONE
            }

            override fun onRequestError(message: String?) {}
        })
    }

    private fun open(item: Any?) {
        // Items of any other type, or null, do nothing.
        when (item) {
            is Notice -> {
                mainViewModel.selectedNotice.value = item
                // Recipient ids are passed as strings; null recipients pass null.
                navigate(
                    MainFragmentDirections.actionMainFragmentToViewNoticeFragment(
                        item.id, item, item.recipients?.map { it.id.toString() }?.toTypedArray()
                    )
                )
            }
            is Article -> navigate(MainFragmentDirections.actionMainFragmentToViewArticleFragment(item))
        }
    }

    // Screens opened from the list show on the drawer's nav host, over the main screen.
    private fun navigate(direction: NavDirections) {
        // Uses the drawer's nav host and the app-wide navigation options, not this fragment's own
        // controller.
        Navigation.findNavController(requireActivity(), R.id.nav_host_drawer_fragment)
            .navigate(direction, RelayApplication.navOptions)
    }
}
