/*
 * Hosts the app's navigation in a single activity and gives its screens shared controls: after the
 * splash it routes to login, the migration video or the drawer based on stored tokens and flags,
 * clears the stored session on logout, and shows loaders, dialogs and toasts. A blockedDisplay
 * flag, set by the loading and blocking methods and cleared by their stop counterparts, swallows
 * every touch while true. Back presses, permission results and activity results are passed down
 * the fragment tree, reaching into DrawerFragment's nested children when that is the current
 * screen. The stored language is applied to the base context before creation, and onCreate
 * installs a process-wide exception handler.
 */
package za.co.d6.relay.presentation.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import com.bugsnag.android.Bugsnag
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.zoho.salesiqembed.ZohoSalesIQ

import java.util.Locale

import org.koin.android.ext.android.get

import za.co.d6.fileopener.FileOpener
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.RelayApplication.Companion.navOptions
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.ACCESS_TOKEN
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.APP_ID
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.APP_LANGUAGE
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.D6_COMMS_INSTALLATION_ID
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.DEBUG_PUSH_NOTIFICATIONS
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.DELIVERD_NOTICES
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.EXPIRES_AT
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.FCM_TOKEN
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.HUAWEI_TOKEN
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.REFRESH_TOKEN
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.SHOW_MIGRATION_VIDEO
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.SPLASH_AD
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.USER
import za.co.d6.relay.data.local.SharedPreferencesManager.Companion.USER_DETAILS_REQUIRED
import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.presentation.fragments.DrawerFragment
import za.co.d6.relay.utils.CloudMessagingHelper
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.LocaleHelper
import za.co.d6.relay.viewModels.MainViewModel
import za.co.d6.relay.viewModels.OnboardingViewModel

class AppActivity : AppCompatActivity() {

    /**
     * The snackbar now showing a fallback URL, kept so the next broadcast can dismiss it before
     * showing its own.
     */
    private var bar: Snackbar? = null

    /**
     * While true, dispatchTouchEvent consumes every touch without passing it to any view.
     * onLoadingStart, onSponsorLoadingStart and blockDisplay set it, and their stop or unblock
     * counterparts clear it, as does every showGeneralMessage through onLoadingStop.
     */
    private var blockedDisplay = false
    /**
     * The last dialog opened by a showGeneralMessage overload. Each overload dismisses it if it is
     * still showing, so at most one of these dialogs is visible at a time.
     */
    private var generalMessageDialog: AlertDialog? = null

    /**
     * These are fetched from Koin when the activity object is constructed, which happens before
     * attachBaseContext reads the language from spm.
     */
    private val spm: SharedPreferencesManager = get()
    private val mainViewModel: MainViewModel = get()
    private val onboardingViewModel: OnboardingViewModel = get()

    override fun onStart() {
        super.onStart()
        // Registration here pairs with onStop, so the receiver listens only while the activity is
        // started and the debug fallback URL flag is on.
        if (spm.getValueBoolean(SharedPreferencesManager.DEBUG_FALLBACK_URLS, false)) {
            registerReceiver(
                    showUrlSnackbarReceiver,
                    IntentFilter(Globals.BASE_URL_CHANGED)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (spm.getValueBoolean(SharedPreferencesManager.DEBUG_FALLBACK_URLS, false)) {
            try {
                unregisterReceiver(showUrlSnackbarReceiver)
            } catch (e: Exception) {
                // Receiver may not be registered
            }
        }
    }

    /**
     * Shows a short snackbar naming the fallback base URL when a BASE_URL_CHANGED broadcast
     * arrives. The URL comes from the "URL" extra, and the template prints "null" if that extra is
     * missing.
     */
    private val showUrlSnackbarReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (Globals.BASE_URL_CHANGED == intent.action) {
                        val url = intent.getStringExtra("URL")
                        runOnUiThread {
                            // Dismissing the previous snackbar first stops rapid successive URL
                            // changes from stacking messages.
                            bar?.dismiss()
                            bar = Snackbar.make(
                                    findViewById<FrameLayout>(R.id.container),
                                    "Fallback base URL used: $url",
                                    Snackbar.LENGTH_SHORT
                            )
                            bar?.show()
                        }
                    }
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)

        val userJson = spm.getValueString(USER)
        // Gson.fromJson gives null for an empty string, such as the value logout stores, so no
        // user is tagged in Crashlytics after a logout.
        val userObject = Gson().fromJson(userJson, User::class.java)

        if (userObject != null) {
            Firebase.crashlytics.setUserId(userObject.id.toString())

            Firebase.crashlytics.setCustomKeys {
                // A missing email or phone number is recorded as an empty string rather than left
                // unset.
                key("user_email", userObject.email ?: "")
                key("user_phone_number", userObject.phoneNumber ?: "")
            }
        }

        // Reset user cached values
        spm.save(DELIVERD_NOTICES, hashSetOf<String>())
        // The app ID is recomputed from EnvModeHelper on every creation and overwrites any stored
        // value.
        spm.save(APP_ID, EnvModeHelper(this).appID)

        // This replaces the default handler for every thread in the process, so uncaught
        // exceptions on background threads no longer stop the app. Unauthorized errors end the
        // session and everything else is reported and shown as a dialog; other main-thread
        // exceptions go on to the previous handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e is UnauthorizedException) {
                runOnUiThread {
                    // The migration flag is reset here, so the migration error is reported only
                    // for the failure that interrupted the migration.
                    if (onboardingViewModel.isMigration.value == true) {
                        showGeneralMessage(getString(R.string.migration_error))
                        onboardingViewModel.isMigration.value = false
                    }

                    logout(true)
                }
            } else if (t === Looper.getMainLooper().thread) {
                previousHandler?.uncaughtException(t, e)
            } else {
                Bugsnag.notify(e)
                // This branch runs on the failing background thread. Posting to the container view
                // moves the dialog onto the main thread, and ExceptionHelper.handle supplies its
                // text.
                findViewById<FrameLayout>(R.id.container).post { showGeneralMessage(ExceptionHelper.handle(this, e)) }
            }
        }

        // The page title given to SalesIQ tracking is this class's simple name.
        ZohoSalesIQ.Tracking.setPageTitle(this::class.java.simpleName)
    }

    /**
     * Restarts Koin and relaunches this activity in a new task.
     */
    fun relaunchApp() {
        (application as RelayApplication).doStopKoin()
        // startActivity only schedules the new activity. By the time it is constructed, startKoin
        // has run again, so its get() fields can resolve.
        val intent = Intent(applicationContext, AppActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(intent)
        (application as RelayApplication).startKoin()
    }

    /**
     * Chooses the first screen after the splash. With no access token it opens login. Otherwise it
     * registers the push installation, migrates the push token if an installation ID is stored,
     * and then opens login when user details are still required, else the migration video when
     * flagged, else the drawer. USER_DETAILS_REQUIRED wins when both flags are true.
     */
    fun continueAfterSplash() {
        val accessToken = spm.getValueString(ACCESS_TOKEN)
        // isBlank treats the empty string saved by logout as signed out.
        if (!accessToken.isBlank()) {
            installation()
            val installationID = spm.getValueString(
                    D6_COMMS_INSTALLATION_ID,
                    ""
            )
            if (installationID.isNotEmpty()) {
                onboardingViewModel.migratePushToken(installationID)
            }
            if (spm.getValueBoolean(USER_DETAILS_REQUIRED, false)) {
                // The nav host fragment must be present in activity_app, or the !! throws.
                supportFragmentManager
                        .findFragmentById(R.id.nav_host_app_fragment)!!
                        .findNavController()
                        .navigate(R.id.loginFragment, null, navOptions)
            } else if (spm.getValueBoolean(SHOW_MIGRATION_VIDEO, false)) {
                supportFragmentManager
                        .findFragmentById(R.id.nav_host_app_fragment)!!
                        .findNavController()
                        .navigate(R.id.migrationVideoFragment, null, navOptions)
            } else {
                supportFragmentManager
                        .findFragmentById(R.id.nav_host_app_fragment)!!
                        .findNavController()
                        .navigate(R.id.drawerFragment, null, navOptions)
            }
        } else {
            supportFragmentManager
                    .findFragmentById(R.id.nav_host_app_fragment)!!
                    .findNavController()
                    .navigate(R.id.loginFragment, null, navOptions)
        }
    }

    fun installation() {
        // The token arrives asynchronously, and the debug push flag is read when the callback
        // fires, not when installation is called.
        CloudMessagingHelper.getPushToken(this) { token, type ->
            mainViewModel.installation(
                    token,
                    type,
                    spm.getValueBoolean(DEBUG_PUSH_NOTIFICATIONS, false)
            )
        }
    }

    /**
     * Clears the tokens, expiry, stored user, push tokens, notices, splash ad and the
     * details-required flag, then restarts this activity so the splash flow runs again without a
     * session. The language, app ID and installation ID are kept. With sessionExpired true, the
     * restart waits until OK is tapped on the non-cancelable session-expired dialog.
     */
    fun logout(sessionExpired: Boolean) {
        spm.save(ACCESS_TOKEN, "")
        spm.save(REFRESH_TOKEN, "")
        spm.save(EXPIRES_AT, -1L)
        spm.save(USER, "")
        spm.save(FCM_TOKEN, "")
        spm.save(HUAWEI_TOKEN, "")
        spm.save(DELIVERD_NOTICES, hashSetOf<String>())
        spm.save(SPLASH_AD, "")

        spm.save(USER_DETAILS_REQUIRED, false)

        if (sessionExpired) {
            showGeneralMessage(
                    getString(R.string.session_expired),
                    getString(R.string.session_expired_message)
            ) { _, _ ->
                finish()
                startActivity(Intent(this, AppActivity::class.java))
            }
        } else {
            finish()
            startActivity(Intent(this, AppActivity::class.java))
        }
    }

    fun onLoadingStart() {
        // The loader's visibility change goes through runOnUiThread so background callers can use
        // it. Hiding the keyboard and setting the flag still happen on the calling thread.
        runOnUiThread { findViewById<RelativeLayout>(R.id.loader)?.visibility = View.VISIBLE }
        hideKeyboard()
        blockedDisplay = true
    }

    fun onLoadingStop() {
        // The flag is cleared before the loader is hidden, so touches resume even while the
        // visibility change is still queued.
        blockedDisplay = false
        runOnUiThread { findViewById<RelativeLayout>(R.id.loader)?.visibility = View.GONE }
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus, because hiding the keyboard needs the focused
        // view's window token.
        currentFocus?.also { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
            )
        }
    }

    /**
     * Works like onLoadingStart but uses the sponsor loader. Both loaders share the one
     * blockedDisplay flag, so stopping either one re-enables touch even while the other is still
     * showing.
     */
    fun onSponsorLoadingStart() {
        hideKeyboard()
        blockedDisplay = true
        runOnUiThread { findViewById<RelativeLayout>(R.id.loader_sponsor)?.visibility = View.VISIBLE }
    }

    fun onSponsorLoadingStop() {
        blockedDisplay = false
        runOnUiThread { findViewById<RelativeLayout>(R.id.loader_sponsor)?.visibility = View.GONE }
    }

    /**
     * Shows a non-cancelable dialog with a single OK button. A null message or RELAY_DEFAULT_ERROR
     * is replaced with the generic unexpected-error text.
     */
    fun showGeneralMessage(message: String?) {

        val uiMessage: String

        uiMessage = if (message == null ||
            message == NetworkCallException.RELAY_DEFAULT_ERROR
        ) {
            getString(R.string.unexpected_error)
        } else {
            message
        }

        // Hides the regular loader and clears blockedDisplay, so the screen behind the dialog
        // takes touches again once it closes.
        onLoadingStop()

        generalMessageDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        generalMessageDialog = AlertDialog.Builder(this)
                .setMessage(uiMessage)
                .setNeutralButton(getString(R.string.ok), null)
                .setCancelable(false)
                .show()
    }

    /**
     * Applies the same message substitution and dialog replacement as the one-argument form, and
     * adds a title.
     */
    fun showGeneralMessage(title: String?, message: String?) {

        val uiMessage: String

        uiMessage = if (message == null ||
            message == NetworkCallException.RELAY_DEFAULT_ERROR
        ) {
            getString(R.string.unexpected_error)
        } else {
            message
        }

        onLoadingStop()

        generalMessageDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        generalMessageDialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(uiMessage)
                .setNeutralButton(getString(R.string.ok), null)
                .setCancelable(false)
                .show()
    }

    /**
     * The listener runs only when OK is tapped. If a later showGeneralMessage call replaces this
     * dialog first, it is dismissed without the listener running.
     */
    fun showGeneralMessage(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener
    ) {

        val uiMessage: String

        uiMessage = if (message == null ||
            message == NetworkCallException.RELAY_DEFAULT_ERROR
        ) {
            getString(R.string.unexpected_error)
        } else {
            message
        }

        onLoadingStop()

        generalMessageDialog?.let {
            if (it.isShowing) it.dismiss()
        }

        generalMessageDialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(uiMessage)
                .setNeutralButton(getString(R.string.ok), listener)
                .setCancelable(false)
                .show()
    }

    /**
     * Blocks touches like onLoadingStart but shows no loader. The keyboard is hidden on the
     * calling thread.
     */
    fun blockDisplay() {
        currentFocus?.also { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
            )
        }
        blockedDisplay = true
    }

    fun unblockDisplay() {
        blockedDisplay = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true marks the event as handled without dispatching it, so no view receives
        // touches while blockedDisplay is set.
        return blockedDisplay || super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result to the first fragment found three child fragment managers below
        // the nav host. Each of those levels must hold at least one fragment for the lookup to
        // succeed.
        supportFragmentManager
                .findFragmentById(R.id.nav_host_app_fragment)!!
                .childFragmentManager
                .fragments[0]
                .childFragmentManager
                .fragments[0]
                .childFragmentManager
                .fragments[0].onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(za.co.d6.optimihome.R.id.nav_host_drawer_fragment)
        // With the drawer layout, NavigationUI.navigateUp opens the drawer from a top-level
        // destination and navigates up otherwise.
        return NavigationUI.navigateUp(navController, findViewById<DrawerLayout>(R.id.drawer_layout))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button stops the loader and hides the keyboard before the default
            // handling, just as onBackPressed does.
            android.R.id.home -> {
                onLoadingStop()
                hideKeyboard()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The order is: close an open start drawer; otherwise let the current screen fragment handle
     * the press; otherwise pop the activity's own back stack or fall back to the default back
     * action.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        onLoadingStop()
        hideKeyboard()
        if (findViewById<DrawerLayout>(R.id.drawer_layout) != null &&
            findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)
        ) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            // The nav host's first child is the top-level screen. When that screen is
            // DrawerFragment, the visible screen sits two child fragment managers deeper.
            var current =
                    supportFragmentManager
                            .findFragmentById(R.id.nav_host_app_fragment)!!
                            .childFragmentManager
                            .fragments[0]
            if (current is DrawerFragment) {
                current = current.childFragmentManager.fragments[0].childFragmentManager.fragments[0]
            }
            if (current != null && current is IOnBackPressed) {
                // A fragment that returns false from its IOnBackPressed hook gets the default back
                // behavior. Returning true means it handled the press itself.
                if (!current.onBackPressed()) {
                    super.onBackPressed()
                }
            } else {
                // Only the activity's own fragment manager is popped here, not the nav host's.
                if (supportFragmentManager.backStackEntryCount != 0) {
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Implemented by screen fragments that want the first say on back presses. Return true to
     * consume the press.
     */
    interface IOnBackPressed {
        fun onBackPressed(): Boolean
    }

    /**
     * Every call wraps the delegate from super in a new BaseContextWrappingDelegate instance.
     */
    override fun getDelegate(): BaseContextWrappingDelegate {
        val delegate: AppCompatDelegate = super.getDelegate()
        return BaseContextWrappingDelegate(delegate)
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so every string this activity loads uses the stored language.
        // An empty preference falls back to the device default, for example "en" on an English
        // device.
        var language = spm.getValueString(APP_LANGUAGE, "")
        if (language.isEmpty()) {
            language = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only FileOpener's request is forwarded, and only when the first permission was granted.
        // Denials and other request codes stop here after super.
        if (requestCode == FileOpener.REQUEST_PERMISSION_REQUEST &&
            grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED
        ) {
            // The current screen fragment is found the same way as in onBackPressed, stepping into
            // DrawerFragment's children when needed.
            var current =
                    supportFragmentManager
                            .findFragmentById(R.id.nav_host_app_fragment)!!
                            .childFragmentManager
                            .fragments[0]
            if (current is DrawerFragment) {
                current = current.childFragmentManager.fragments[0].childFragmentManager.fragments[0]
            }
            current?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The last toast shown, kept so the next call can cancel it.
     */
    private var toast: Toast? = null

    fun showGeneralToast(message: String?) {
        // Any previous toast is cancelled and cleared, so each call shows its own message.
        toast?.cancel()
        toast = null
        if (toast == null) {
            val uiMessage = if (message == null ||
                message == NetworkCallException.RELAY_DEFAULT_ERROR
            ) {
                getString(R.string.unexpected_error)
            } else {
                message
            }
            // Null or RELAY_DEFAULT_ERROR messages get the generic unexpected-error text, as in
            // showGeneralMessage.
            toast = Toast.makeText(this, uiMessage, Toast.LENGTH_LONG)
            toast?.show()
        }
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
