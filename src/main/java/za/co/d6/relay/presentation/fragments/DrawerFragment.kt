/*
 * Hosts the main navigation drawer. An inner NavController on nav_host_drawer_fragment drives the
 * drawer menu and toolbar, while a MainViewModel shared with the parent fragment supplies user,
 * community and filter state. onCreateView adds the drawer header, and onViewCreated assigns the
 * controller and wires navigation. The rest of the setup waits for the first global layout pass,
 * where the drawer, ad, version and debug views are configured and observe() starts the LiveData
 * observers. Picking a community, or a community list of zero or one entries, posts currentFilter,
 * whose observer retitles the toolbar, hides the side-menu ad and resets paging.
 */
package za.co.d6.relay.presentation.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.crowdin.platform.Crowdin
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.zoho.livechat.android.ZohoLiveChat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import za.co.zentenor.android.listeners.PlacementRequestListener
import za.co.zentenor.android.models.Placement
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.HeaderMainDrawerBinding
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.CommunityFilterAdapter
import za.co.d6.relay.presentation.views.CombinationAdView
import za.co.d6.relay.presentation.views.HTMLTextView
import za.co.d6.relay.utils.AdHelper
import za.co.d6.relay.utils.DebugHelper
import za.co.d6.relay.utils.VersionHelper
import za.co.d6.relay.viewModels.MainViewModel

class DrawerFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inner drawer controller. It is assigned in onViewCreated before setUpNavigation and before
     * every listener that reads it, so nothing may touch it earlier.
     */
    private lateinit var controller: NavController

    /**
     * Resolved lazily from the parent fragment's scope, so this fragment shares the instance with
     * its parent. The fragment must be nested in a parent fragment, and the first use must come
     * after attachment.
     */
    private val mainViewModel: MainViewModel by lazy { requireParentFragment().getSharedViewModel<MainViewModel>() }
    /**
     * Koin-injected preferences, read for mode, environment and the push tokens.
     */
    private val spm: SharedPreferencesManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translator block after this call runs only when the stored mode equals
        // MODE_TRANSLATOR. A missing mode falls back to MODE_DEFAULT, so by default the block is
        // skipped.
        super.onCreate(savedInstanceState)

        // Initialise Crowdin SDK
        if (spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT) == Globals.MODE_TRANSLATOR) {
            // Crowdin - Authorize
            Crowdin.authorize(requireContext())
            // Crowdin - Listen for screenshots
            Crowdin.registerScreenShotContentObserver(requireContext())
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the caller attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_drawer, container, false)

        // Set header in navigation drawer
        val navigationView = view.findViewById<NavigationView>(R.id.nav_drawer)
        // The header comes from its own binding and is added by hand, which keeps a binding
        // reference to set the listener on.
        val headerBinding = HeaderMainDrawerBinding.inflate(LayoutInflater.from(view.context))
        navigationView.addHeaderView(headerBinding.root)
        // This fragment, as a View.OnClickListener, becomes the header binding's listener
        // variable; onClick dispatches on the clicked view's id.
        headerBinding.listener = this

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set toolbar as ActionBar and find the NavController
        (activity as AppActivity).hideKeyboard()

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // Order matters here: the support action bar is set first and the controller is assigned
        // before setUpNavigation, which needs both.
        controller = Navigation.findNavController(view.findViewById(R.id.nav_host_drawer_fragment))
        setUpNavigation(view)
        // Whenever the inner host reaches mainFragment while refresh is true, sponsor loading
        // starts, the user is fetched again and both notice values are cleared. Other
        // destinations, or a refresh value of false or null, do nothing here.
        controller.addOnDestinationChangedListener { _, destination: NavDestination, _ ->
            if (destination.id == R.id.mainFragment && mainViewModel.refresh.value == true) {
                (activity as AppActivity).onSponsorLoadingStart()
                mainViewModel.getUser()
                mainViewModel.selectedNotice.postValue(null)
                mainViewModel.refreshedNotice.postValue(null)
            }
        }
        // The remaining setup waits for the drawer's first layout, when its child views have been
        // measured and laid out.
        val vto: ViewTreeObserver = requireView().findViewById<NavigationView>(R.id.nav_drawer).viewTreeObserver // ViewTreeObserver to know when view is visible
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs: ViewTreeObserver = requireView().findViewById<NavigationView>(R.id.nav_drawer).viewTreeObserver
                // The listener is removed first so the body runs once; otherwise every later
                // layout pass would add another drawer listener and register the observers again.
                obs.removeOnGlobalLayoutListener(this)

                // Marks the home item and hides the ad container until a placement is found.
                requireView().findViewById<NavigationView>(R.id.nav_drawer).setCheckedItem(R.id.mainFragment)
                requireView().findViewById<CombinationAdView>(R.id.ad_side_menu).setAdType(AdHelper.AD_TYPE_SPONSOR)
                requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).setVisibility(View.GONE)

                val appKey = getString(R.string.zoho_app_key)
                // With an empty chat key, the help row is hidden.
                if (appKey.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.menu_help).setVisibility(View.GONE)
                }

                // ========================================================================================
                // Drawer
                // ========================================================================================
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                    override fun onDrawerOpened(drawerView: View) {
                        // Each opening shows the drawer scrolled back to the top.
                        drawerView.scrollTo(0, 0)
                        // If a filter is set and sponsor ads are disabled for its id, the
                        // container is hidden and the return leaves onDrawerOpened itself, because
                        // let is inline, skipping the request. With no filter, the request always
                        // goes ahead.
                        mainViewModel.currentFilter.value?.let{
                            if (! AdHelper.isAdsEnabled(it.id, AdHelper.AD_TYPE_SPONSOR)) {
                                requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).visibility = View.GONE
                                return
                            }
                        }
                        // The container becomes visible only when a placement is found; both a
                        // not-found result and an error hide it.
                        requireView().findViewById<CombinationAdView>(R.id.ad_side_menu).requestPlacement(requireActivity(), R.array.side_menu_sponsor, object : PlacementRequestListener{
                            override fun onRequestComplete(isFound: Boolean, placement: Placement?) {
                                if (isFound) {
                                    requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).setVisibility(View.VISIBLE)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).setVisibility(View.GONE)
                                }
                            }
                            override fun onRequestError(message: String?) {
                                requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).setVisibility(View.GONE)
                            }
                        })
                    }

                    override fun onDrawerClosed(drawerView: View) {}

                    override fun onDrawerStateChanged(newState: Int) {}
                })

                // ========================================================================================
                // App Information
                // ========================================================================================
                try {
                    // A failure anywhere in this block is printed and skips its remaining lines,
                    // but the debug, account and observer setup below still runs.
                    requireView().findViewById<TextView>(R.id.text_version).setText(
                            VersionHelper.getAppVersion(
                                    requireContext()
                            )
                    )
                    requireView().findViewById<TextView>(R.id.text_android).setText(
                            VersionHelper.getAndroidVersionLong()
                    )
                    // The label is hidden only for the default pair of env prod and mode default,
                    // and missing values count as those defaults. Example: env prod with mode
                    // translator fails the second test, so the else branch shows the mode/env
                    // text.
                    if (spm.getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD) == Globals.ENV_PROD
                            && spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT) == Globals.MODE_DEFAULT
                    ) {
                        requireView().findViewById<TextView>(R.id.text_mode_env).setVisibility(View.GONE)
                    } else {
                        // Here the stored values are read without fallbacks and passed to
                        // getModeEnv.
                        requireView().findViewById<TextView>(R.id.text_mode_env).setText(
                                VersionHelper.getModeEnv(
                                    requireContext(),
                                    spm.getValueString(SharedPreferencesManager.MODE),
                                    spm.getValueString(SharedPreferencesManager.ENV)
                                )
                        )
                        requireView().findViewById<TextView>(R.id.text_mode_env).setVisibility(View.VISIBLE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // ========================================================================================
                // Debugging Shake Menu
                // ========================================================================================
                requireView().findViewById<LinearLayout>(R.id.button_test).setOnClickListener(
                        DebugHelper().getOnClickListener(requireContext(), object : DebugHelper.OnDebugOptionSelectListener {
                            // Navigates the outer app host, not the drawer host, to the splash
                            // screen with the argument true.
                            override fun onBlockScreenTest() {
                                val action: NavDirections = DrawerFragmentDirections.actionDrawerFragmentToSplashFragment(true)
                                Navigation.findNavController(requireActivity(), R.id.nav_host_app_fragment).navigate(action, RelayApplication.navOptions)
                            }

                            // Re-registers the installation with both stored push tokens and the
                            // chosen debug flag.
                            override fun onDebugPushNotifications(debug: Boolean) {
                                mainViewModel.installation(
                                    spm.getValueString(SharedPreferencesManager.FCM_TOKEN),
                                    spm.getValueString(SharedPreferencesManager.HUAWEI_TOKEN),
                                    debug
                                )
                            }
                        })
                )
                // ========================================================================================
                // View Account
                // ========================================================================================
                requireView().findViewById<CardView>(R.id.button_view_account).setOnClickListener {
                    // The profile opens inside the drawer host, and then the drawer closes.
                    controller.navigate(R.id.profileFragment, null, RelayApplication.navOptions)
                    requireView().findViewById<DrawerLayout>(R.id.drawer_layout).close()
                }

                // ========================================================================================
                // Start Observing
                // ========================================================================================
                observe()
            }
        })
    }

    /**
     * Must run after controller is set. NavigationView items then navigate through it, and the
     * action bar is tied to the drawer layout, showing the drawer toggle on top-level destinations
     * and Up elsewhere.
     */
    private fun setUpNavigation(view: View) {
        (requireActivity() as AppActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Setup navigation view and Up button
        val navigationView = view.findViewById<NavigationView>(R.id.nav_drawer)
        navigationView.setupWithNavController(controller)
        NavigationUI.setupActionBarWithNavController(
                (requireActivity() as AppCompatActivity?)!!,
                controller,
                requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
        )
    }

    /**
     * Called once, from the layout listener. The community adapter is installed first because the
     * observers below cast the list's adapter to CommunityFilterAdapter and would fail without it.
     */
    private fun observe() {
        // Set up adapter with an empty list.
        requireView().findViewById<RecyclerView>(R.id.list_communities).adapter = CommunityFilterAdapter(
                requireContext(), ArrayList(), object : CommunityFilterAdapter.OnFilterSelectListener {
                    // A tap posts the chosen community, which may be null, as the filter, marks
                    // the filter as set, mirrors it into AdHelper and closes the drawer. A null
                    // filter later shows all_communities as the title.
                    override fun onFilterSelected(view: View, communityModel: Community?) {
                        // Apply the selected community as filter.
                        mainViewModel.currentFilter.postValue(communityModel)
                        mainViewModel.currentFilterSet.postValue(true)
                        AdHelper.setFilterCommunity(communityModel)
                        requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                    }
                })
        // Set user information
        mainViewModel.user.observe(viewLifecycleOwner, { user: User? ->
            if(user != null) {
                // Fills first name and surname into the name_surname format string.
                requireView().findViewById<TextView>(R.id.text_user_name).text =
                    String.format(getString(R.string.name_surname), user.firstName, user.lastName)
                // The separator is added only when the phone is non-empty and the email is
                // non-null. Example: phone P and email E give "P &#8226; E" for HTMLTextView; a
                // null phone leaves just E, and a null email leaves just P.
                var extra: String = ""
                if (!user.phoneNumber.isNullOrEmpty() && user.email != null) {
                    extra += " &#8226; "
                }
                val text = (user.phoneNumber ?: "") + extra + (user.email ?: "")
                requireView().findViewById<HTMLTextView>(R.id.text_account_info).text = text
            }
        })

        // ========================================================================================
        // Observe Side Menu
        // ========================================================================================
        mainViewModel.getCommunities().observe(viewLifecycleOwner, { communities ->
            if (communities.isEmpty()) {
                // clear filter
                mainViewModel.currentFilter.postValue(null)
                // For an empty list, the filter is cleared, the drawer host is sent to community
                // selection, the adapter is emptied and the contact and channel rows are disabled.
                mainViewModel.currentFilterSet.postValue(true)
                // If user has not yet selected a group, this menu is not available
                controller.navigate(R.id.communitySelectionFragment, null, RelayApplication.navOptions)
                (requireView().findViewById<RecyclerView>(R.id.list_communities).adapter as CommunityFilterAdapter?)!!.setCommunities(emptyList())
                requireView().findViewById<LinearLayout>(R.id.menu_contact_community).isEnabled = false
                requireView().findViewById<LinearLayout>(R.id.menu_customise_channels).isEnabled = false
            } else {
                (requireView().findViewById<RecyclerView>(R.id.list_communities).adapter as CommunityFilterAdapter?)!!.setCommunities(communities)
                // A single community is selected automatically, while two or more leave the filter
                // null so that all communities are shown. Example: list [A] marks A in the adapter
                // and posts A, whereas list [A, B] posts null.
                if (communities.size == 1) {
                    (requireView().findViewById<RecyclerView>(R.id.list_communities).adapter as CommunityFilterAdapter?)!!.setCurrentFilterId(communities[0].id)
                    mainViewModel.currentFilter.postValue(communities[0])
                    mainViewModel.currentFilterSet.postValue(true)
                } else {
                    mainViewModel.currentFilter.postValue(null)
                    mainViewModel.currentFilterSet.postValue(true)
                }

                // The rows disabled by the empty branch are enabled again whenever communities
                // exist.
                requireView().findViewById<LinearLayout>(R.id.menu_contact_community).isEnabled = true
                requireView().findViewById<LinearLayout>(R.id.menu_customise_channels).isEnabled = true
            }
        })
        // Stop Loading - Full Screen
        mainViewModel.getInitLoadCompleted().observe(viewLifecycleOwner, { complete ->
            if (complete == true) {

                (activity as AppActivity).onSponsorLoadingStop()
            }
        })

        // Load selected filter
        mainViewModel.currentFilter.observe(viewLifecycleOwner, { currentFilter: Community? ->
            (requireView().findViewById<RecyclerView>(R.id.list_communities)?.adapter as CommunityFilterAdapter).setCurrentFilterId(currentFilter?.id)
            // A null filter shows the all_communities string as the toolbar title.
            requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = currentFilter?.name ?: getString(R.string.all_communities)
            // A filter change discards the current side-menu ad and hides its container; the next
            // drawer opening requests a new ad.
            requireView().findViewById<CombinationAdView>(R.id.ad_side_menu).clearView()
            requireView().findViewById<LinearLayout>(R.id.container_side_menu_ad).setVisibility(View.GONE)
            // Unlike the postValue calls elsewhere, setValue updates page synchronously, resetting
            // paging to the first page for the new filter.
            mainViewModel.page.setValue(0)
        })

        // Any error stops both loading indicators, whatever the message says.
        mainViewModel.getErrorMessage().observe(viewLifecycleOwner, {
            // stop loading - full screen
            (activity as AppActivity).onSponsorLoadingStop()
            (activity as AppActivity).onLoadingStop()
        })
    }

    override fun onClick(v: View?) {
        // Only the three navigation branches set a direction. Help and feedback leave it null, so
        // the drawer stays open for them, and unknown or null views do nothing.
        var direction: NavDirections? = null
        when (v?.id) {
            R.id.menu_manage_communities -> {
                direction = MainFragmentDirections.actionMainFragmentToManageCommunityFragment()
            }
            R.id.menu_contact_community -> {
                direction = MainFragmentDirections.actionMainFragmentToContactCommunityFragment()
            }
            R.id.menu_customise_channels -> {
                direction = MainFragmentDirections.actionMainFragmentToChannelCustomisationFragment()
            }
            R.id.menu_help -> {
                // Opens the live chat window without navigating.
                ZohoLiveChat.Chat.show()
            }
            R.id.menu_feedback -> {
                // The dialog offers only a cancel button, which dismisses it.
                val builder = AlertDialog.Builder(requireContext())
                    .setNegativeButton(
                        getString(R.string.cancel),
                        null
                    )
                // The dialog is created before the custom view is wired, so both button handlers
                // can dismiss it.
                val dialog = builder.create()
                val customDialog: View = LayoutInflater.from(context).inflate(R.layout.dialog_rate_app, null)
                customDialog.findViewById<ImageButton>(R.id.button_like).setOnClickListener {
                    // Like opens RateAppFragment with false, and dislike opens it with true; both
                    // use the same tag.
                    RateAppFragment(false).show(requireActivity().supportFragmentManager, "RATE_APP_FRAGMENT")
                    dialog.dismiss()
                }
                customDialog.findViewById<ImageButton>(R.id.button_dislike).setOnClickListener {
                    RateAppFragment(true).show(requireActivity().supportFragmentManager, "RATE_APP_FRAGMENT")
                    dialog.dismiss()
                }
                dialog.setView(customDialog)
                dialog.show()
            }
        }
        // Example: a menu_contact_community tap sets the contact direction, navigates the drawer
        // host with the shared nav options and then closes the drawer from the start edge.
        direction?.apply {
            Navigation.findNavController(requireActivity(), R.id.nav_host_drawer_fragment).navigate(this, RelayApplication.navOptions)
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }
}
