/*
 * Checks where a fresh start lands: with no stored token it reaches the login screen, and with a
 * blocked app id it stays on the splash screen, showing the block message and its update action.
 */
package za.co.d6.relay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.presentation.fragments.SplashFragment
import za.co.d6.relay.presentation.fragments.login.LoginFragment

class StartTest : AppTest() {

    @Test
    fun withoutATokenTheAppOpensAtTheLoginScreen() {
        launch()
        waitUntil("the login screen") { currentScreen() is LoginFragment }
    }

    @Test
    fun aBlockedAppIdShowsTheBlockMessageWithItsAction() {
        // Sets custom mode and the app id before the launch, so the start runs with that id.
        launchAs("relay-app-blocked")
        waitUntil("the block message") { activity.findViewById<android.view.View>(R.id.container_block_message).isShown }
        assertTrue(currentScreen() is SplashFragment)
        // The block message's action text must be the update wording.
        assertTrue(texts().contains(activity.getString(R.string.block_message_update)))
    }

    /** Starts the app in custom mode with the given app id, as the mode dialog sets it. */
    private fun launchAs(appId: String) {
        spm.save(SharedPreferencesManager.MODE, Globals.MODE_CUSTOM)
        spm.save(SharedPreferencesManager.CUSTOM_APP_ID, appId)
        launch()
    }
}
