/*
 * Hosts the main bottom navigation and keeps it in step with shared view-model state. On view
 * creation it seeds the refresh flag from the navigation arguments, links the bar to the inner nav
 * host, and observes three MainViewModel values: errors stop the loading indicator, a true refresh
 * clears the list view models and returns to notices, and the current filter decides which tabs
 * and bar show and sets the toolbar title. Search goes through the outer drawer nav host, and back
 * goes to the home screen.
 */
package za.co.d6.relay.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.utils.CommunityHelper
import za.co.d6.relay.viewModels.EventViewModel
import za.co.d6.relay.viewModels.FileViewModel
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.MediaViewModel

class MainFragment : BaseFragment(), AppActivity.IOnBackPressed {

    /**
     * All four view models come from the parent fragment's scope, so fragments under that parent
     * share the same instances; they resolve lazily and need the fragment attached.
     */
    private val mainViewModel by lazy { requireParentFragment().getSharedViewModel<MainViewModel>() }
    private val eventViewModel by lazy { requireParentFragment().getSharedViewModel<EventViewModel>() }
    private val fileViewModel by lazy { requireParentFragment().getSharedViewModel<FileViewModel>() }
    private val mediaViewModel by lazy { requireParentFragment().getSharedViewModel<MediaViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onOptionsItemSelected to receive the search action.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events and resources start hidden and are only revealed by the currentFilter observer
        // below.
        view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_events).isVisible =
            false
        view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_resources).isVisible =
            false

        // Only an explicit false is overwritten: false plus an argument of true posts true, which
        // the refresh observer then handles. With no arguments the posted value is null.
        if (mainViewModel.refresh.value == false) {
            mainViewModel.refresh.postValue(arguments?.getBoolean("refresh"))
        }

        if (arguments?.getBoolean("community_unsubscribed") == true) {
            val communityId = arguments?.getString("community_id")
            if (communityId != null) {
                // Refreshes only when the unsubscribed community is the one currently filtered;
                // UUID.fromString throws on a malformed id.
                if (UUID.fromString(communityId) == mainViewModel.currentFilter.value?.id) {
                    mainViewModel.refresh.postValue(true)
                }
            }
        }

        // Menu item ids must match destination ids in the inner nav host for taps and
        // setSelectedItemId to navigate.
        view.findViewById<BottomNavigationView>(R.id.nav_main).setupWithNavController(
            Navigation.findNavController(view.findViewById(R.id.nav_host_main_fragment))
        )

        mainViewModel.errorMessage.observe(viewLifecycleOwner) {msg ->
            (activity as AppActivity).onLoadingStop()
        }

        // A refresh resets all four view models and forces the notices tab.
        mainViewModel.refresh.observe(viewLifecycleOwner) {
            if (it) {
                view.findViewById<BottomNavigationView>(R.id.nav_main)
                    .setSelectedItemId(R.id.nav_notices)
                eventViewModel.clear()
                fileViewModel.clear()
                mediaViewModel.clear()
                mainViewModel.clear()
                // Resetting to false means each true is handled once; postValue delivers later,
                // and the observer ignores the false.
                mainViewModel.refresh.postValue(false)
            }
        }

        mainViewModel.currentFilter.observe(viewLifecycleOwner) { filter ->
            if (filter == null) {
                // With no filter, the bar's visibility depends only on events and resources, while
                // each tab's own visibility comes from its helper call.
                val shouldRenderEventsIcon = CommunityHelper.shouldShowEvents()
                val shouldRenderResourcesIcon = CommunityHelper.shouldShowResources()

                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_events).isVisible =
                    CommunityHelper.shouldEnableNavBar()
                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_resources).isVisible =
                    CommunityHelper.shouldShowResources()
                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_gallery).isVisible =
                    CommunityHelper.shouldShowGallery()

                // When the bar is hidden, notices is selected so the user is not left on a tab
                // they can no longer reach.
                if (!shouldRenderEventsIcon && !shouldRenderResourcesIcon) {
                    view.findViewById<BottomNavigationView>(R.id.nav_main).visibility = View.GONE
                    view.findViewById<BottomNavigationView>(R.id.nav_main)
                        .setSelectedItemId(R.id.nav_notices)
                } else {
                    view.findViewById<BottomNavigationView>(R.id.nav_main).visibility = View.VISIBLE
                }

            } else {
                // A selected community drives each tab from its feature flags; the bar hides only
                // when all three are off, so calendar false, resources false, gallery true keeps
                // it visible.
                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_events).isVisible =
                    filter.featureCalendarEnabled
                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_resources).isVisible =
                    filter.featureResourcesEnabled
                view.findViewById<BottomNavigationView>(R.id.nav_main).menu.findItem(R.id.nav_gallery).isVisible =
                    filter.featureGalleryEnabled

                if (!filter.featureCalendarEnabled && !filter.featureResourcesEnabled && !filter.featureGalleryEnabled) {
                    view.findViewById<BottomNavigationView>(R.id.nav_main).visibility = View.GONE
                    view.findViewById<BottomNavigationView>(R.id.nav_main)
                        .setSelectedItemId(R.id.nav_notices)
                } else {
                    view.findViewById<BottomNavigationView>(R.id.nav_main).visibility = View.VISIBLE
                }
            }

            (requireActivity() as AppActivity).supportActionBar?.title = filter?.name ?: getString(R.string.all_communities)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Uses the outer drawer nav host, not the inner one, so search replaces this whole
            // fragment, with the app-wide nav options.
            val action: NavDirections = MainFragmentDirections.actionMainFragmentToSearchFragment()
            Navigation.findNavController(
                requireActivity(),
                za.co.d6.optimihome.R.id.nav_host_drawer_fragment
            ).navigate(action, RelayApplication.navOptions)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Sends the app to the home screen instead of leaving this fragment
    override fun onBackPressed(): Boolean {
        // Returning true tells the activity the press is handled; FLAG_ACTIVITY_NEW_TASK starts
        // the home activity in its own task.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
        return true
    }

}
