/*
 * Shows a paged, filterable list of file notices and opens a file when its row is tapped. Both
 * view models are shared through the grandparent fragment. The file view model's LiveData drives
 * the list, the pull-to-refresh spinner, the end-of-list paging and the error toasts. Filter
 * changes go from the main view model into the file view model, and each change rebuilds the
 * filter bar and reloads the list. setupFilters, resetFilters and checkIfFiltered keep the
 * selected channel and category IDs and the filtered flag in step with the reset button.
 */
package za.co.d6.relay.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import za.co.d6.fileopener.FileOpener
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.resources.FileResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.FilterAdapter
import za.co.d6.relay.presentation.adapters.ResourceGroupingAdapter
import za.co.d6.relay.utils.filters.Filter
import za.co.d6.relay.viewModels.FileViewModel
import za.co.d6.relay.viewModels.MainViewModel

class FilesFragment: BaseFilterFragment() {

    /**
     * Resolved lazily from the grandparent fragment's scope, so sibling fragments under the same
     * grandparent share this instance. The first access must come after the fragment is attached,
     * or requireParentFragment throws.
     */
    private val viewModel: FileViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel()
    }

    private val mainViewModel: MainViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel()
    }

    private lateinit var adapter: ResourceGroupingAdapter
    private lateinit var paginationListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // Runs before any observer is attached, so the observers below watch the filter taken from
        // the main view model.
        viewModel.currentFilter = mainViewModel.currentFilter
        // Clears any list left from an earlier view. The resources observer ignores null apart
        // from removing the loader, so nothing stale is drawn.
        viewModel.resources.value = null
        return inflater.inflate(R.layout.fragment_files, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh.observe(viewLifecycleOwner) {
            if (it) {
                // Resets the flag before loading, so each true value starts only one reload.
                viewModel.refresh.postValue(false)
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
                viewModel.listResources(listOf(Globals.NOTICE_TYPE_FILE))
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
            viewModel.listResources(listOf(Globals.NOTICE_TYPE_FILE))
        }
        requireView().findViewById<RecyclerView>(R.id.list_resources).layoutManager =
            LinearLayoutManager(requireContext())
        // The adapter starts with an empty map and is filled by the resources observer. A tap
        // reads the resource from the tapped view's tag and passes its URL, MIME type and name to
        // FileOpener with an empty callback.
        adapter = ResourceGroupingAdapter(
            requireContext(),
            linkedMapOf(),
            Globals.NOTICE_TYPE_FILE,
            View.OnClickListener {
                val fileResource = it.tag as Resource<FileResource>
                FileOpener.openFile(
                    context,
                    fileResource.attributes.url,
                    fileResource.attributes.mimeType,
                    fileResource.attributes.fileName
                ) { }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.list_resources).adapter = adapter
        adapter.hasStableIds()
        // Loads the next page once the list can no longer scroll down
        paginationListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The check on more than one item skips empty or one-row lists. The check on
                // isLoaderVisible stops a second loader and a second page request while one is
                // pending. Scrolling to the last position brings the new loader row into view.
                if (!recyclerView.canScrollVertically(1) &&
                    adapter.itemCount > 1 && !adapter.isLoaderVisible) {
                    adapter.addLoading()
                    requireView().findViewById<RecyclerView>(R.id.list_resources)
                        .scrollToPosition(adapter.itemCount - 1)
                    viewModel.loadNextPage(listOf(Globals.NOTICE_TYPE_FILE))
                }
            }
        }
        viewModel.resources.observe(viewLifecycleOwner) {
            // The loader is removed on every emission, including null, so a finished page request
            // always clears it.
            adapter.removeLoading()
            if (it != null) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                adapter.setResources(it)
                // An empty result shows the empty_data view in place of the list.
                if (it.isEmpty()) {
                    requireView().findViewById<NestedScrollView>(R.id.empty_data).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<NestedScrollView>(R.id.empty_data).visibility =
                        View.GONE
                }
            }
        }
        viewModel.reachedEnd.observe(viewLifecycleOwner) {
            if (!isDetached) {
                when (it) {
                    true -> requireView().findViewById<RecyclerView>(R.id.list_resources)
                        .removeOnScrollListener(paginationListener)
                    // Removing before adding keeps the listener registered once, even when false
                    // arrives several times, such as after each reload.
                    false -> {
                        requireView().findViewById<RecyclerView>(R.id.list_resources)
                            .removeOnScrollListener(paginationListener)
                        requireView().findViewById<RecyclerView>(R.id.list_resources)
                            .addOnScrollListener(paginationListener)
                    }
                }
            }
        }
        // Every filter change shows the spinner and reloads the first page.
        viewModel.currentFilter.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
            viewModel.listResources(listOf(Globals.NOTICE_TYPE_FILE))
        }
        // setupFilters runs on each emission. The value is forwarded only when it differs, which
        // avoids a second reload through the observer above.
        mainViewModel.currentFilter.observe(viewLifecycleOwner) {
            setupFilters()
            if (viewModel.currentFilter.value != it) {
                viewModel.currentFilter.value = it
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                adapter.removeLoading()
                (requireActivity() as AppActivity).showGeneralToast(it)
                // Nulling the message after the toast means it is shown once. The null emission is
                // then skipped by the check above.
                viewModel.errorMessage.postValue(null)
            }
        }
    }

    /**
     * Runs again on each main filter emission and replaces the filter bar adapter each time. The
     * keys "channels" and "categories" must match the keys of the Filter objects built below. A
     * selection is posted only when its ID list differs from the stored one.
     */
    override fun setupFilters() {
        viewModel.setUpFilters()
        requireView()
            .findViewById<RecyclerView>(R.id.list_filters).adapter = FilterAdapter(
            requireActivity() as Context,
            listOf(),
            object : FilterAdapter.OnFilterSelectedListener {
                override fun onFilterSelected(filterView: View, filter: Filter) {
                    when (filter.key) {
                        "channels" -> if (viewModel.selectedChannelFilters.value !=
                            filter.selectedIDs
                        ) {
                            viewModel.selectedChannelFilters.postValue(filter.selectedIDs)
                        }
                        "categories" -> if (viewModel.selectedCategoryFilters.value !=
                            filter.selectedIDs
                        ) {
                            viewModel.selectedCategoryFilters.postValue(filter.selectedIDs)
                        }
                    }
                }
            },
            View.OnClickListener { resetFilters() }
        )
        // A one-shot observer: it removes itself after the first list arrives, so the channel
        // filter is added once for each setup.
        viewModel.channelFilters.observe(viewLifecycleOwner) {
            (requireView().findViewById<RecyclerView>(
                R.id.list_filters
            ).adapter as FilterAdapter)
                .addFilters(
                    listOf(
                        Filter(
                            "channels",
                            getString(R.string.channels),
                            it,
                            false,
                            viewModel.selectedChannelFilters.value ?: listOf()
                        )
                    )
                )
            viewModel.channelFilters.removeObservers(viewLifecycleOwner)
        }
        // A one-shot observer like the channel one, so the category filter is added once for each
        // setup.
        viewModel.categoryFilters.observe(viewLifecycleOwner) {
            (requireView().findViewById<RecyclerView>(
                R.id.list_filters
            ).adapter as FilterAdapter)
                .addFilters(
                    listOf(
                        Filter(
                            "categories",
                            getString(R.string.categories),
                            it,
                            false,
                            viewModel.selectedCategoryFilters.value ?: listOf()
                        )
                    )
                )
            viewModel.categoryFilters.removeObservers(viewLifecycleOwner)
        }
        // Clears the observer from an earlier setupFilters call. Without this, each call would add
        // another observer, and one filtered change would reload the list several times.
        viewModel.filtered.removeObservers(viewLifecycleOwner)
        viewModel.filtered.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    (
                        requireView()
                            .findViewById<RecyclerView>(R.id.list_filters).adapter as FilterAdapter
                        )
                        .addResetButton()
                } else {
                    (
                        requireView()
                            .findViewById<RecyclerView>(R.id.list_filters).adapter as FilterAdapter
                        )
                        .removeResetButton()
                }
                // Both true and false reload, so setting and clearing filters each refresh the
                // list.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
                viewModel.listResources(listOf(Globals.NOTICE_TYPE_FILE))
            }
        }
        // LiveData ignores adding the same observer again for the same owner, so repeated setup
        // calls do not stack these.
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, filterObserver)
        viewModel.selectedCategoryFilters.observe(viewLifecycleOwner, filterObserver)
    }

    override fun resetFilters() {
        // Detaching first means clearing the selections below does not reach filterObserver. The
        // filtered flag alone drives the reset.
        viewModel.selectedChannelFilters.removeObservers(viewLifecycleOwner)
        viewModel.selectedCategoryFilters.removeObservers(viewLifecycleOwner)
        viewModel.selectedChannelFilters.value = null
        viewModel.selectedCategoryFilters.value = null
        // Setting false makes the filtered observer remove the reset button and reload the
        // unfiltered list.
        viewModel.filtered.value = false

        // On re-attach, LiveData hands the current null selections to filterObserver.
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, filterObserver)
        viewModel.selectedCategoryFilters.observe(viewLifecycleOwner, filterObserver)
    }

    override fun checkIfFiltered(it: List<Any>) {
        // The list counts as filtered when either selection has at least one ID.
        val filtered = viewModel.selectedChannelFilters.value?.isNotEmpty() == true ||
            viewModel.selectedCategoryFilters.value?.isNotEmpty() == true
        // This equals filtered or a stored true, so nothing is posted when nothing is selected and
        // the list was not already filtered. For example, channels [3] posts true. Empty
        // selections with stored true post false. Empty selections with stored false or null post
        // nothing, which avoids a needless reload.
        if (!(!filtered && viewModel.filtered.value != true)) {
            viewModel.filtered.postValue(filtered)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Shown only because setHasOptionsMenu(true) is called in onCreateView.
        inflater.inflate(R.menu.menu_search, menu)
    }
}
