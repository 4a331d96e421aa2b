/*
 * Lets the user filter communities by country, region and typed text, and choose which communities
 * to subscribe to. Loaded countries fill the country spinner. A chosen country either clears the
 * filters and searches everything, or fills the region spinner, whose choice reaches a search
 * through regionObserver. Every search result lands in viewModel.communities, where subscribed
 * entries are merged into selectedCommunities; that list drives the list checkboxes and the done
 * button. Typing is debounced through searchHandler and searchRunnable, and the done button syncs
 * the selected ids and leaves when the sync completes.
 */
package za.co.d6.relay.presentation.fragments

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_community_selection.view.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.SELECTED_COUNTRY
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Country
import za.co.d6.relay.domain.models.Region
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.CountrySpinnerAdapter
import za.co.d6.relay.presentation.adapters.RegionSpinnerAdapter
import za.co.d6.relay.presentation.adapters.SearchCommunityAdapter
import za.co.d6.relay.viewModels.CommunitySelectionViewModel
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.OnboardingViewModel

/**
 * Implements the query listener itself, so the search menu item feeds its text straight into the
 * debounced search.
 */
class ManageCommunityFragment : BaseFragment(), SearchView.OnQueryTextListener {
    private lateinit var searchView: SearchView
    /**
     * Created on the thread that builds the fragment, normally the main thread, so the delayed
     * search runs where views may be touched.
     */
    var searchHandler: Handler = Handler()
    private var searchRunnable: Runnable? = null
    /**
     * Debounce in milliseconds: a search fires only after 700 ms pass without another text change.
     */
    var searchDelay: Int = 700
    private var selectedCountry: Country? = null
    /**
     * Last typed text, shared by every search path, so refresh, region and country changes keep
     * the current query.
     */
    private var searchTerm: String? = null
    private var subscriptionDialog: AlertDialog? = null

    internal val viewModel: CommunitySelectionViewModel by lazy {
        getViewModel<CommunitySelectionViewModel>()
    }
    private val onboardingViewModel: OnboardingViewModel by lazy {
        requireActivity().getViewModel<OnboardingViewModel>()
    }
    /**
     * Taken from the parent fragment, so this fragment must sit inside another fragment or the
     * first access throws.
     */
    private val mainViewModel: MainViewModel by lazy {
        requireParentFragment().getSharedViewModel<MainViewModel>()
    }
    internal val spm: SharedPreferencesManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed for onCreateOptionsMenu to be called, which is where the search item and its
        // listener come from.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_community_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh searches again and empties the selection. With no country chosen it
        // passes every loaded country code, so countries ZA and KE give [ZA, KE]. With no region
        // chosen it passes all ids from viewModel.regions.
        requireView().refresh.setOnRefreshListener {
            if (viewModel.selectedRegion.value?.id != null) {
                viewModel.searchCommunities(
                    searchTerm,
                    viewModel.selectedCountry.value?.let { listOf(it.iso31662) }
                        ?: viewModel.countries.value.orEmpty().map { it.iso31662 },
                    listOf(viewModel.selectedRegion.value!!.id!!),
                )
                viewModel.selectedCommunities.value = listOf()
            } else {
                viewModel.searchCommunities(
                    searchTerm,
                    viewModel.selectedCountry.value?.let { listOf(it.iso31662) }
                        ?: viewModel.countries.value.orEmpty().map { it.iso31662 },
                    viewModel.regions.value.orEmpty().mapNotNull { it.id },
                )
                viewModel.selectedCommunities.value = listOf()
            }
        }

        requireView().button_done.setOnClickListener {
            (requireActivity() as AppActivity).onLoadingStart()
            // Sends only the ids of the selected communities; the loader is stopped later by the
            // suggestedSubscriptionCompleted or errorMessage observer.
            viewModel.syncCommunities(viewModel.selectedCommunities.value.orEmpty().map { it.id })
        }

        viewModel.suggestedSubscriptionCompleted.observe(viewLifecycleOwner) {
            if (it) {
                (requireActivity() as AppActivity).onLoadingStop()
                // Goes back only when this screen was opened from the main fragment; otherwise it
                // stays here with the loader stopped.
                if (findNavController().previousBackStackEntry?.destination?.id == R.id.mainFragment) {
                    (requireActivity() as AppActivity).onBackPressed()
                }
            }
        }

        // Starts the load whose result arrives through viewModel.countries, where the loader is
        // stopped again.
        viewModel.getCountiesWithRegions()
        (activity as AppActivity).onLoadingStart()

        viewModel.countries.observe(viewLifecycleOwner) {
            (activity as AppActivity).onLoadingStop()
            if (it != null) {
                val countries = ArrayList<Country>()
                countries.addAll(it)
                // Placeholder with an empty code at index 0 stands for all countries; selecting it
                // takes the empty-code branch of the selectedCountry observer.
                countries.add(0, Country("", getString(R.string.all_countries), listOf()))
                var countryIndex = 0
                // A stored choice wins; without one, the country code picker's current country is
                // used.
                val userCountry = if (spm.getValueString(SELECTED_COUNTRY, "").isEmpty()) {
                    getUserCountry()
                } else {
                    spm.getValueString(SELECTED_COUNTRY)
                }

                // Finds the position of the user's country. For [All, ZA, KE] with user country
                // KE, the index becomes 2. With no match it stays 0, the all-countries entry, and
                // nothing is saved here.
                countries.forEachIndexed { index, country ->
                    if (country.iso31662 == userCountry) {
                        spm.save(SELECTED_COUNTRY, country.iso31662)
                        countryIndex = index
                    }
                }
                requireView().spinner_country.adapter = CountrySpinnerAdapter(requireContext(), countries)

                // Moves the spinner only when the wanted position differs from the current one.
                if (countryIndex != requireView().spinner_country.selectedItemPosition) {
                    requireView().spinner_country.setSelection(countryIndex)
                }
                requireView().spinner_country.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                        val selectedCountry = p0?.getItemAtPosition(position) as Country
                        // Posted, so the selectedCountry observer runs afterwards on the main
                        // thread rather than inside this callback.
                        viewModel.selectedCountry.postValue(selectedCountry)
                        spm.save(SELECTED_COUNTRY, selectedCountry.iso31662)
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
            }
        }

        viewModel.selectedCountry.observe(viewLifecycleOwner) { country ->
            if (country != null) {
                // An empty code means the all-countries entry: the region filter is hidden and
                // cleared, and the search runs with no country or region limits. Setting
                // selectedCountry to null here notifies this observer again, and the null check
                // ignores that call.
                if (country.iso31662.isEmpty()) {
                    requireView().spinner_region.visibility = View.INVISIBLE
                    requireView().spinner_region.adapter = null
                    viewModel.selectedCountry.value = null
                    viewModel.selectedRegion.value = null
                    viewModel.searchCommunities(
                        searchTerm,
                        null,
                        null,
                    )
                    requireView().refresh.isRefreshing = true
                } else {
                    requireView().spinner_region.visibility = View.VISIBLE
                    requireView().spinner_region.adapter = RegionSpinnerAdapter(requireContext(), country.regions)
                    // Each selection removes every observer of selectedRegion and attaches
                    // regionObserver again, so exactly one copy is listening when the posted
                    // region arrives.
                    requireView().spinner_region.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(p0: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                            viewModel.selectedRegion.removeObservers(viewLifecycleOwner)
                            viewModel.selectedRegion.observe(viewLifecycleOwner, regionObserver)
                            viewModel.selectedRegion.postValue(p0?.getItemAtPosition(position) as Region?)
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {}
                    }
                }
            }
        }

        requireView().list_communities.layoutManager = LinearLayoutManager(requireContext())
        val communityAdapter = SearchCommunityAdapter(
            requireContext(),
            listOf(),
            object : SearchCommunityAdapter.OnSelectListener {
                override fun onSelect(community: Community, checked: Boolean) {
                    // Flags the main view model for refresh on every tick or untick, whether or
                    // not the selection actually changes.
                    mainViewModel.refresh.postValue(true)
                    // Unticking removes the entry by id from a copy, so the LiveData receives a
                    // new list instance.
                    if (!checked) {
                        val list = ArrayList<Community>()
                        list.addAll(viewModel.selectedCommunities.value.orEmpty())
                        list.find {
                            it.id == community.id
                        }?.let {
                            list.remove(it)
                        }
                        viewModel.selectedCommunities.value = list
                    } else {
                        // Invite-only communities are not added to the selection; the dialog can
                        // only send an access request, whose answer comes back through
                        // requestSubmitted.
                        if (community.inviteOnly) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(getString(R.string.invite_only))
                                .setMessage(getString(R.string.community_invite_only_message))
                                .setNegativeButton(getString(R.string.ok), null)
                                .setPositiveButton(getString(R.string.request_access)) { _, _ -> viewModel.requestSubscribeCommunity(community.id) }
                                .setCancelable(false)
                                .show()
                        } else {
                            // Appends to a copy of the selection without checking whether the id
                            // is already present.
                            val list = ArrayList<Community>()
                            list.addAll(viewModel.selectedCommunities.value.orEmpty())
                            list.add(community)
                            viewModel.selectedCommunities.value = list
                        }
                    }
                }
            },
        )
        // Declares that item ids stay fixed across list updates.
        communityAdapter.setHasStableIds(true)
        requireView().list_communities.adapter = communityAdapter

        // Done is enabled only while at least one community is selected.
        viewModel.selectedCommunities.observe(viewLifecycleOwner) {
            communityAdapter.setSelectedCommunityIds(it.orEmpty().map { selected -> selected.id })
            requireView().button_done.isEnabled = !it.isNullOrEmpty()
        }

        viewModel.communities.observe(viewLifecycleOwner) {
            requireView().refresh.isRefreshing = false
            it?.let { communities ->
                val sortedList = communities.sortedBy { community -> !community.isSubscribed }
                val list = ArrayList<Community>()
                // Subscribed communities are appended to the current selection unless already in
                // it, so a later untick removes a community from the selection.
                list.addAll(viewModel.selectedCommunities.value.orEmpty())
                list.addAll(sortedList.filter { community -> community.isSubscribed && list.none { it.id == community.id } })
                viewModel.selectedCommunities.value = list
                (requireView().list_communities.adapter as SearchCommunityAdapter).setCommunities(sortedList)

                // An empty result shows the empty-state container instead of the list.
                if (it.isEmpty()) {
                    requireView().container_empty.visibility = View.VISIBLE
                    requireView().list_communities.visibility = View.GONE
                } else {
                    requireView().container_empty.visibility = View.GONE
                    requireView().list_communities.visibility = View.VISIBLE
                }
            }
            subscriptionDialog?.dismiss()
        }

        viewModel.requestSubmitted.observe(viewLifecycleOwner) { success ->
            val alert = AlertDialog.Builder(requireContext()).setPositiveButton(getString(R.string.ok), null)
            // A null value shows nothing, and the dialog built above is then dropped.
            if (success != null) {
                subscriptionDialog?.dismiss()
                if (success) {
                    alert.setMessage(getString(R.string.request_subscription_positive_message))
                } else {
                    alert.setMessage(getString(R.string.request_subscription_negative_message))
                }
                alert.show()
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            subscriptionDialog?.dismiss()
            requireView().refresh.isRefreshing = false
            if (it != null) {
                (activity as AppActivity).onLoadingStop()
                (activity as AppActivity).showGeneralMessage(it)
                // Resetting to null stops the message from being shown again. The reset re-enters
                // this observer, which then only dismisses the dialog and stops refreshing.
                viewModel.errorMessage.value = null
            }
        }

        // Debounced search body. Unlike the refresh path, a missing country passes null here
        // rather than every country code. It is assigned only at the end of onViewCreated, so text
        // changes depend on the view already being created.
        searchRunnable = Runnable {
            requireView().refresh?.isRefreshing = true
            if (viewModel.selectedRegion.value?.id != null) {
                viewModel.searchCommunities(
                    searchTerm,
                    viewModel.selectedCountry.value?.let { listOf(it.iso31662) },
                    listOf(viewModel.selectedRegion.value!!.id!!),
                )
            } else {
                viewModel.searchCommunities(
                    searchTerm,
                    viewModel.selectedCountry.value?.let { listOf(it.iso31662) },
                    viewModel.regions.value.orEmpty().mapNotNull { it.id },
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending search, so it cannot call requireView after the view is gone.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_community_select, menu)

        val item = menu.findItem(R.id.action_search)
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // If the menu has no search item, the query listener is never attached and typed text
        // never triggers a search.
        if (item != null) {
            searchView = item.actionView as SearchView
            searchView.apply {
                setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                setOnQueryTextListener(this@ManageCommunityFragment)
            }
        }
    }

    /**
     * Returns false so the SearchView handles submit itself; searching is driven only by text
     * changes.
     */
    override fun onQueryTextSubmit(p0: String?) = false

    /**
     * Each change cancels the pending search and schedules it again. Typing a, ab and abc within
     * 700 ms runs one search, for abc.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        searchHandler.removeCallbacks(searchRunnable!!)
        searchTerm = newText
        searchHandler.postDelayed(searchRunnable!!, searchDelay.toLong())
        return true
    }

    /**
     * Reads the picker view's selected country code; it is used only when no country has been
     * saved.
     */
    private fun getUserCountry(): String {
        return requireView().country_code_picker.selectedCountryNameCode
    }

    // Detaches itself after the first region, the region spinner attaches it again on each selection.
    val regionObserver = Observer<Region?> { region ->
        if (region != null) {
            viewModel.selectedRegion.removeObservers(viewLifecycleOwner)
            // Searches only that region when the current region has an id; otherwise it searches
            // all region ids of the selected country, which must be non-null at this point.
            viewModel.searchCommunities(
                searchTerm,
                viewModel.selectedCountry.value?.let { listOf(it.iso31662) },
                if (viewModel.selectedRegion.value?.id != null) listOf(region.id!!) else viewModel.selectedCountry.value!!.regions.mapNotNull { it.id },
            )
            requireView().refresh.isRefreshing = true
        }
    }
}
