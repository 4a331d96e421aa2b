/*
 * Shows media resources in a date-grouped list that loads more items as the user scrolls, filtered
 * by the community, channels and categories the user picks. MediaViewModel holds the list, paging
 * and filter state; its currentFilter is the main view model's own LiveData, so a community change
 * in the main screen triggers a reload here. Loads start from a change of community, from
 * pull-to-refresh and from a change of filtered state, all calling listResources with the same
 * media types, while scrolling to the bottom calls loadNextPage. Results, the end of the list and
 * errors come back through LiveData observers bound to the view lifecycle.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.LinkedHashMap
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.FragmentMediaBinding
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.resources.AlbumResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.models.resources.VideoResource
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.FilterAdapter
import za.co.d6.relay.presentation.adapters.ResourceGroupingAdapter
import za.co.d6.relay.utils.filters.Filter
import za.co.d6.relay.viewModels.FullScreenViewModel
import za.co.d6.relay.viewModels.ImageObj
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.MediaViewModel

/**
 * The media page of the resources tab: images, albums and videos by month, like the files page.
 * An image opens full screen, an album the album screen and a video the video screen.
 */
class MediaFragment : BaseFilterFragment() {

    /**
     * Taken from the grandparent fragment so every page under it shares one instance; lazy because
     * the parent fragments only exist once this fragment is attached.
     */
    private val viewModel: MediaViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel()
    }

    private val mainViewModel: MainViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel()
    }

    /**
     * Activity-scoped, so the full-screen image screen reads the list set here.
     */
    private val fullScreenViewModel: FullScreenViewModel by sharedViewModel()

    /**
     * The same list is passed to every load and page request, so refresh, filters and paging all
     * ask for the same kinds of resource.
     */
    private val types = Globals.NOTICE_TYPE_ALL_MEDIA + Globals.NOTICE_TYPE_YOUTUBE

    private lateinit var binding: FragmentMediaBinding
    private lateinit var adapter: ResourceGroupingAdapter
    private lateinit var paginationListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaBinding.inflate(inflater, container, false)
        // Shares the main filter holder, as the files page does
        viewModel.currentFilter = mainViewModel.currentFilter as MutableLiveData<Community>
        // Skips the list of an earlier visit until a fresh load posts data
        viewModel.resources.value = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setOnRefreshListener { viewModel.listResources(types) }
        binding.listResources.layoutManager = LinearLayoutManager(requireContext())
        adapter = ResourceGroupingAdapter(requireContext(), linkedMapOf(), Globals.NOTICE_TYPE_MEDIA) {
            // The tiles' tag is their resource
            openResource(it.tag as Resource<*>)
        }
        binding.listResources.adapter = adapter
        // Loads the next page when the list can scroll no further down, holds more than one item
        // and shows no loader yet; the loader check keeps one request in flight at a time.
        paginationListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1) &&
                    adapter.itemCount > 1 && !adapter.isLoaderVisible) {
                    adapter.addLoading()
                    // Scrolls to the newly added loader row so the user sees it.
                    recyclerView.scrollToPosition(adapter.itemCount - 1)
                    viewModel.loadNextPage(types)
                }
            }
        }
        viewModel.resources.observe(viewLifecycleOwner) {
            // Any posting, null included, removes the loader. A null value, as set when the view
            // is created, leaves the refresh spinner running.
            adapter.removeLoading()
            if (it != null) {
                binding.refresh.isRefreshing = false
                // The map keeps its insertion order, which sets the order of the date groups.
                adapter.setResources(it as LinkedHashMap<Date, List<Resource<*>>>)
                binding.emptyData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.reachedEnd.observe(viewLifecycleOwner) {
            // Removed first so the listener is never attached twice; it is re-attached only while
            // reachedEnd is false, so true or null stops paging.
            binding.listResources.removeOnScrollListener(paginationListener)
            if (it == false) binding.listResources.addOnScrollListener(paginationListener)
        }
        // LiveData hands a new observer its current value, so the first load of each view comes
        // from here when a community is already set.
        viewModel.currentFilter.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = true
            viewModel.listResources(types)
        }
        // Filter options are rebuilt each time the community changes.
        mainViewModel.currentFilter.observe(viewLifecycleOwner) { setupFilters() }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.refresh.isRefreshing = false
                adapter.removeLoading()
                (requireActivity() as AppActivity).showGeneralToast(it)
                // Cleared after showing so the same message is not shown again when the observer
                // is re-attached.
                viewModel.errorMessage.postValue(null)
            }
        }
    }

    /**
     * Navigation starts from the main fragment's directions on the drawer's host; resource types
     * other than album, video and image do nothing.
     */
    private fun openResource(resource: Resource<*>) {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_drawer_fragment)
        when (resource.type) {
            Globals.NOTICE_TYPE_ALBUM -> navController.navigate(
                MainFragmentDirections.actionMainFragmentToViewAlbumFragment((resource.attributes as AlbumResource).id),
                RelayApplication.navOptions
            )
            Globals.NOTICE_TYPE_YOUTUBE -> navController.navigate(
                MainFragmentDirections.actionMainFragmentToViewVideoFragment((resource.attributes as VideoResource).videoId),
                RelayApplication.navOptions
            )
            Globals.NOTICE_TYPE_IMAGE -> {
                // The viewer pages through every image loaded so far, from the tapped one
                val images = viewModel.imageResources.value.orEmpty().filterNotNull()
                fullScreenViewModel.list.value = images.map {
                    ImageObj(it.url, it.fileName ?: it.url.substringAfterLast('/'), it.sharingDownloadingEnabled)
                }
                navController.navigate(
                    R.id.fullscreenImageFragment,
                    bundleOf("position" to images.indexOf(resource.attributes), "items" to images.map { it.url }.toTypedArray())
                )
            }
        }
    }

    /**
     * Called on every community change, so it starts from a new, empty FilterAdapter.
     */
    override fun setupFilters() {
        viewModel.setUpFilters()
        binding.listFilters.adapter = FilterAdapter(
            requireActivity(),
            listOf(),
            object : FilterAdapter.OnFilterSelectedListener {
                override fun onFilterSelected(view: View, filter: Filter) {
                    // A key of "channels" updates the channel selection and any other key the
                    // category one. The new ids are posted only when they differ, so picking the
                    // same selection again does not reload.
                    val selection = if (filter.key == "channels") viewModel.selectedChannelFilters
                    else viewModel.selectedCategoryFilters
                    if (selection.value != filter.selectedIDs) selection.postValue(filter.selectedIDs)
                }
            },
            View.OnClickListener { resetFilters() }
        )
        // Each list of options is added once per setup
        viewModel.channelFilters.observe(viewLifecycleOwner) {
            (binding.listFilters.adapter as FilterAdapter).addFilters(listOf(Filter(
                "channels", getString(R.string.channels), it, false,
                viewModel.selectedChannelFilters.value?.filterNotNull() ?: listOf()
            )))
            viewModel.channelFilters.removeObservers(viewLifecycleOwner)
        }
        viewModel.categoryFilters.observe(viewLifecycleOwner) {
            (binding.listFilters.adapter as FilterAdapter).addFilters(listOf(Filter(
                "categories", getString(R.string.categories), it, false,
                viewModel.selectedCategoryFilters.value?.filterNotNull() ?: listOf()
            )))
            viewModel.categoryFilters.removeObservers(viewLifecycleOwner)
        }
        // Removed before re-adding so repeated setups do not stack observers and reload more than
        // once per change.
        viewModel.filtered.removeObservers(viewLifecycleOwner)
        viewModel.filtered.observe(viewLifecycleOwner) {
            // null means no filter state yet and does nothing; true or false updates the reset
            // button and reloads.
            if (it != null) {
                val filterAdapter = binding.listFilters.adapter as FilterAdapter
                if (it) filterAdapter.addResetButton() else filterAdapter.removeResetButton()
                binding.refresh.isRefreshing = true
                viewModel.listResources(types)
            }
        }
        // The base class's filterObserver watches both selections.
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, filterObserver)
        viewModel.selectedCategoryFilters.observe(viewLifecycleOwner, filterObserver)
    }

    override fun resetFilters() {
        // Detached while both selections are cleared, so the list reloads once
        viewModel.selectedChannelFilters.removeObservers(viewLifecycleOwner)
        viewModel.selectedCategoryFilters.removeObservers(viewLifecycleOwner)
        viewModel.selectedChannelFilters.value = null
        viewModel.selectedCategoryFilters.value = null
        // This single change removes the reset button and reloads once through the filtered
        // observer.
        viewModel.filtered.value = false
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, filterObserver)
        viewModel.selectedCategoryFilters.observe(viewLifecycleOwner, filterObserver)
    }

    /**
     * Example: channels [a] selected gives true, which is posted, showing the reset button and
     * reloading. When both selections are later emptied, filtered is false but the earlier value
     * was true, so false is posted and the list reloads unfiltered. With nothing selected and
     * nothing filtered before, nothing is posted and no reload happens.
     */
    override fun checkIfFiltered(it: List<Any>) {
        val filtered = viewModel.selectedChannelFilters.value?.isNotEmpty() == true ||
            viewModel.selectedCategoryFilters.value?.isNotEmpty() == true
        if (filtered || viewModel.filtered.value == true) {
            viewModel.filtered.postValue(filtered)
        }
    }
}
