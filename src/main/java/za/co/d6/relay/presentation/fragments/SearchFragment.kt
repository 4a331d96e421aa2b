/*
 * Runs a text search over notices, narrows it by notice-type chips and shows the results in a
 * paged list. The query is applied only when it is submitted from the toolbar SearchView. Chip
 * toggles and pull-to-refresh run the same search() again, and search() refuses a blank query.
 * SearchViewModel holds the query, the checked types and a community id copied from the parent's
 * MainViewModel. Its notices, reachedEnd and errorMessage LiveData drive the list, the loader row
 * and the scroll listener, and each page load adds a loader row that the next notices or error
 * removes.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.FragmentSearchBinding
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.SearchAdapter
import za.co.d6.relay.presentation.adapters.SearchFilterAdapter
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.SearchViewModel

/**
 * Searches the notices of the current community filter: the text typed in the toolbar, narrowed by
 * the notice-type chips. A result opens the notice.
 */
class SearchFragment : BaseFragment() {

    private val viewModel: SearchViewModel by lazy { getViewModel() }
    /**
     * Scoped to the parent fragment, so this is the same MainViewModel the parent uses;
     * requireParentFragment throws if there is no parent fragment.
     */
    private val mainViewModel: MainViewModel by lazy { requireParentFragment().getSharedViewModel() }

    private lateinit var binding: FragmentSearchBinding
    private lateinit var adapter: SearchAdapter
    /**
     * Created in onViewCreated, then attached or detached only by the reachedEnd observer.
     */
    private lateinit var paginationListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is not called and no SearchView appears.
        setHasOptionsMenu(true)
        // Read once per view creation; a null filter or a null id leaves communityId null, and
        // later filter changes are not picked up here.
        viewModel.communityId = mainViewModel.currentFilter.value?.id
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row's tag must hold its Notice. A tap opens the notice with its id, the notice
        // itself and its recipient ids as strings, or null when recipients is null.
        adapter = SearchAdapter(requireActivity(), ArrayList(), View.OnClickListener {
            val notice = it.tag as Notice
            findNavController().navigate(
                SearchFragmentDirections.actionSearchFragmentToViewNoticeFragment(
                    notice.id, notice, notice.recipients?.map { r -> r.id.toString() }?.toTypedArray()
                ),
                RelayApplication.navOptions
            )
        }, View.OnLongClickListener {
            (it.tag as Notice).let { notice -> if (notice.read) mainViewModel.markNoticeUnread(notice) }
            // Returning true consumes the long press; a notice that is already unread is left
            // unchanged.
            true
        })
        binding.listNotices.adapter = adapter
        binding.refresh.setOnRefreshListener { search() }

        // The notice-type chips come from the filter adapter's rows; a chip checks itself when
        // tapped.
        val chips = SearchFilterAdapter(FilterNoticesFragment.noticeTypes(requireContext()), viewModel.types,
            object : SearchFilterAdapter.OnCheckedChangedListener {
                override fun onCheckedChanged(id: String) {
                    FilterNoticesFragment.toggleNoticeType(viewModel.types, id)
                    search()
                }
            })
        // The chips are not placed in a RecyclerView: each holder is created with view type 0,
        // bound to its position and added straight into containerChips.
        for (i in 0 until chips.itemCount) {
            val holder = chips.createViewHolder(binding.containerChips, 0)
            chips.bindViewHolder(holder, i)
            binding.containerChips.addView(holder.itemView)
        }

        // Requests the next page once the list cannot scroll further down. The itemCount check
        // skips an empty or one-row list, and isLoaderVisible stops a second request while one is
        // pending.
        paginationListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount > 1 && !adapter.isLoaderVisible) {
                    adapter.addLoading()
                    viewModel.loadNextPage()
                }
            }
        }
        // A null list only stops the loader and spinner. A non-null list replaces the rows, hides
        // the initial prompt and shows the empty view when there are no results.
        viewModel.notices.observe(viewLifecycleOwner) {
            adapter.removeLoading()
            binding.refresh.isRefreshing = false
            if (it != null) {
                adapter.setNotices(it)
                binding.containerInitMessage.visibility = View.GONE
                binding.containerEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Removing first stops the listener from being added twice when reachedEnd is false again;
        // a true value leaves it detached, so no more pages are requested.
        viewModel.reachedEnd.observe(viewLifecycleOwner) {
            binding.listNotices.removeOnScrollListener(paginationListener)
            if (!it) binding.listNotices.addOnScrollListener(paginationListener)
        }
        mainViewModel.refreshedNotice.observe(viewLifecycleOwner) {
            if (it != null) adapter.setUpdatedItem(it)
        }
        // Resetting to null after the toast stops the message from showing again when the observer
        // is registered again; the null that follows is ignored.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.refresh.isRefreshing = false
                adapter.removeLoading()
                (requireActivity() as AppActivity).showGeneralToast(it)
                viewModel.errorMessage.postValue(null)
            }
        }
    }

    // Nothing is searched before some text is typed.
    private fun search() {
        // Also stops the spinner that pull-to-refresh started, because no search will run to stop
        // it.
        if (viewModel.search.isBlank()) {
            binding.refresh.isRefreshing = false
            return
        }
        binding.refresh.isRefreshing = true
        viewModel.search()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Built fresh each time the menu is created and filled from viewModel.search, so the last
        // query survives a recreated view; it is shown expanded rather than as an icon.
        val searchView = SearchView(requireContext())
        searchView.setIconifiedByDefault(false)
        searchView.setQuery(viewModel.search, false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.search = query
                search()
                (requireActivity() as AppActivity).hideKeyboard()
                return true
            }

            // Typing alone changes nothing; returning false leaves the text change to the
            // SearchView's default handling.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        menu.add(R.string.search).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
}
