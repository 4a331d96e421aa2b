/*
 * Reaches the drawer's hidden debug menu and checks four options by their list position: 0 a test
 * block screen, 1 a language override, 2 debug pushes and 3 fallback URLs. choose taps the test
 * button seven times, checks an option and presses OK. Options that restart the app are followed
 * by relaunched, which builds the new AppActivity from the intent the old one started.
 */
package za.co.d6.relay.presentation

import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import java.net.ServerSocket

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.AppTest
import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.SplashFragment

/**
 * The hidden debug menu: seven taps on the drawer's test button.
 */
class DebugMenuTest : AppTest() {

    @Test
    fun theBlockScreenTestShowsTheSplashMessageAndGoesOn() {
        openDrawer()
        choose(0)
        // Option 0 shows the splash screen with the continue message, and its action button leads
        // back to the main screen.
        waitUntil("the test block screen") { currentScreen() is SplashFragment && texts().contains(activity.getString(R.string.block_message_continue)) }
        activity.findViewById<View>(R.id.button_action).performClick()
        waitUntil("the main screen again") { currentScreen() is MainFragment }
    }

    @Test
    fun theLanguageIsOverriddenAndReset() {
        openDrawer()
        choose(1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_app_lang)!!.setText("af")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        relaunched()
        // The relaunched activity's configuration takes the language typed into the dialog.
        assertEquals("af", activity.resources.configuration.locales[0].language)

        waitUntil("the main screen") { currentScreen() is MainFragment }
        // Choosing option 1 again while a language is set opens no dialog: it clears the stored
        // language and relaunches.
        choose(1)
        relaunched()
        assertEquals("", spm.getValueString(SharedPreferencesManager.APP_LANGUAGE))
    }

    @Test
    fun debugPushNotificationsResendTheInstallationWithTheFlag() {
        openDrawer()
        choose(2)
        waitUntil("the installation flagged for debug pushes") {
            // The installation the server holds gains the flag once the app sends it again.
            server.installations.values.any { it.get("debug_push_notifications")?.asBoolean == true }
        }
    }

    @Test
    fun withTheFallbackNoticeOnAFallbackHostInUseIsShown() {
        val live = System.getProperty("relay.server.url")
        // Binds a free port and closes it straight away, so the URL points at a port with nothing
        // listening, and calls to it fail.
        val dead = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        System.setProperty("relay.server.url", dead)
        // The fallback is the working server URL, so the notice names that URL.
        System.setProperty("relay.server.fallback.url", live)
        try {
            openDrawer()
            choose(3)
            // Option 3 stores its flag at once, before the relaunch.
            assertTrue(spm.getValueBoolean(SharedPreferencesManager.DEBUG_FALLBACK_URLS, false))
            relaunched()
            waitUntil("the fallback notice") { texts().contains("Fallback base URL used: $live") }
        } finally {
            System.clearProperty("relay.server.fallback.url")
        }
    }

    private fun openDrawer() {
        signIn()
        launch()
        waitUntil("the main screen") { currentScreen() is MainFragment }
    }

    /** Seven taps on the test button, then the menu's option at the position given, then OK. */
    private fun choose(option: Int) {
        val button = activity.findViewById<View>(R.id.button_test)
        repeat(7) { button.performClick() }
        idle()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Marks the option as checked in the dialog's list; OK then acts on the checked position.
        menu.listView.setItemChecked(option, true)
        menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The activity finished itself and started a new AppActivity: that one is shown now. */
    private fun relaunched() {
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        // Fails unless the activity the old one started is AppActivity itself.
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        idle()
    }
}
