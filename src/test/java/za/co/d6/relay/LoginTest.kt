/*
 * Drives the app's login and onboarding end to end under Robolectric, against the server object
 * that AppTest provides. Each test launches AppActivity, types into fields and clicks views by id,
 * then waits on the current fragment, the stored preferences or the calls the server recorded.
 * requestCode opens the login screen at most once per test, through the opened flag, and returns
 * the code the server says it sent. The test then types that code into the OTP field. oldAppLogin
 * seeds the old app's preferences before launch so that the start takes the migration path, and
 * subscriptions asks the app's own repository what the server now reports.
 */
package za.co.d6.relay

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.zoho.livechat.android.ZohoLiveChat

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.login.LoginFragment
import za.co.d6.relay.presentation.fragments.login.OTPFragment
import za.co.d6.relay.presentation.fragments.onboarding.CommunitySuggestionFragment
import za.co.d6.relay.presentation.fragments.onboarding.MigrationVideoFragment
import za.co.d6.relay.presentation.fragments.onboarding.UserDetailsFragment
import za.co.d6.relay.utils.VersionHelper
import za.co.d6.relay.viewModels.OnboardingViewModel

/** Log in and onboarding, from the app's start against the backend stand-in. */
class LoginTest : AppTest() {

    @Test
    fun logInByEmailWithTheCodeSent() {
        // This single call starts the app, submits the email and returns the code sent to it,
        // because requestCode opens the login screen on its first use in a test.
        val code = requestCode("lerato@example.org")
        // The server keeps each code it sends in outbox, and the last entry's channel shows that
        // an email address gets its code by email.
        assertEquals("email", server.outbox.last().channel)
        type(R.id.edit_otp, code.take(5))
        idle()
        // A code missing its last character must neither move on nor show the wrong-code message,
        // so a partial entry is not submitted.
        assertTrue(currentScreen() is OTPFragment && activity.getString(R.string.incorrect_otp) !in texts())
        type(R.id.edit_otp, code)
        waitUntil("the community suggestions") { currentScreen() is CommunitySuggestionFragment }
        // Both tokens are stored once the right code is accepted; an empty string is what the
        // expired-session tests check for as signed out.
        assertTrue(spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN).isNotEmpty())
        assertTrue(spm.getValueString(SharedPreferencesManager.REFRESH_TOKEN).isNotEmpty())
        click(R.id.button_next)
        waitUntil("the drawer") { currentScreen() is MainFragment }
    }

    @Test
    fun logInByPhoneWithANewCodeAfterTheCountdown() {
        openLogin()
        click(R.id.button_switch_method)
        idle()
        assertTrue(activity.findViewById<View>(R.id.country_code_picker).isShown)
        // The typed local number differs from the form the server records, so sentTo gives
        // lastCode the international form as its key.
        requestCode("082 123 4567", "+27821234567")
        assertEquals("sms", server.outbox.last().channel)
        assertFalse(activity.findViewById<View>(R.id.button_resend).isShown)
        // Advances the main looper's clock by twelve seconds so the resend countdown can end; the
        // button is clicked right after, so the countdown must be no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        click(R.id.button_resend)
        // Resending adds a second outbox entry, and the code typed next is the last one sent to
        // the number.
        waitUntil("a second code") { server.outbox.size == 2 }
        type(R.id.edit_otp, server.lastCode("+27821234567")!!)
        waitUntil("the community suggestions") { currentScreen() is CommunitySuggestionFragment }
    }

    @Test
    fun aWrongCodeIsReportedAndTheRightOneStillWorks() {
        val code = requestCode("lerato@example.org")
        // Picks a code that is sure to be wrong: if the right code is 000000 it types 111111,
        // otherwise 000000.
        type(R.id.edit_otp, if (code == "000000") "111111" else "000000")
        waitUntil("the message") { activity.getString(R.string.incorrect_otp) in texts() }
        assertTrue(currentScreen() is OTPFragment)
        type(R.id.edit_otp, code)
        waitUntil("the community suggestions") { currentScreen() is CommunitySuggestionFragment }
    }

    @Test
    fun aNewUserMustGiveBothNames() {
        // The server treats this address as a user without names, so the right code leads to the
        // details screen rather than the suggestions.
        type(R.id.edit_otp, requestCode("thandi@example.org"))
        waitUntil("the details screen") { currentScreen() is UserDetailsFragment }
        type(R.id.edit_first_name, "Thandi")
        // A last name made of a single space keeps Next disabled, so blank names are refused as
        // well as empty ones.
        type(R.id.edit_last_name, " ")
        assertFalse(activity.findViewById<View>(R.id.button_next).isEnabled)
        type(R.id.edit_last_name, "Mokoena")
        click(R.id.button_next)
        waitUntil("the community suggestions") { currentScreen() is CommunitySuggestionFragment }
        // Saving the names clears the stored flag; because the default passed is true, a missing
        // value also fails the check.
        assertFalse(spm.getValueBoolean(SharedPreferencesManager.USER_DETAILS_REQUIRED, true))
    }

    @Test
    fun theOnlyCommunityFoundIsJoinedAtOnce() {
        // Custom mode with this app id makes the search find a single community, and the test
        // waits straight for the drawer, so the suggestions screen never has to be passed.
        spm.save(SharedPreferencesManager.MODE, Globals.MODE_CUSTOM)
        spm.save(SharedPreferencesManager.CUSTOM_APP_ID, "relay-app-hillcrest")
        type(R.id.edit_otp, requestCode("lerato@example.org"))
        waitUntil("the drawer") { currentScreen() is MainFragment }
        assertEquals(mapOf("Hillcrest Sports Club" to true), subscriptions("relay-app-hillcrest"))
    }

    /** Also the start with a stored login whose names are still required. */
    @Test
    fun theChosenSuggestionsAreJoined() {
        // signIn stores a login for a user whose names are still required, so the launch goes to
        // the details screen without any code steps.
        signIn("new@example.org")
        launch()
        waitUntil("the details screen") { currentScreen() is UserDetailsFragment }
        type(R.id.edit_first_name, "Ayanda")
        type(R.id.edit_last_name, "Zulu")
        click(R.id.button_next)
        waitUntil("two suggestions") { rows().size == 2 }
        // Tapping the Riverside row flips its choice; the asserts below find the untouched
        // Greenfield row joined and Riverside not, so suggestions start chosen and a tap unchooses
        // one.
        rows().first { it.findViewById<TextView>(R.id.text_community_name).text == "Riverside Residents" }.performClick()
        click(R.id.button_next)
        waitUntil("the drawer") { currentScreen() is MainFragment }
        assertEquals(true, subscriptions()["Greenfield Primary School"])
        assertEquals(false, subscriptions()["Riverside Residents"])
    }

    @Test
    fun theOldAppsLoginIsMovedOverAndTheVideoCanBeSkipped() {
        // Seeding the old app's preferences before launch is what sends the start down the
        // migration path.
        oldAppLogin()
        launch()
        waitUntil("the migration video") { currentScreen() is MigrationVideoFragment }
        // Moving over calls the migration endpoint and passes on the push token exactly once each;
        // a repeated call would make a size of 2.
        assertEquals(1, server.recorded("migration").size)
        assertEquals(1, server.recorded("migrated_push_token").size)
        assertEquals("M7lc1UVf-VE", activity.getViewModel<OnboardingViewModel>().migrationVideoId.value)
        // The stored user must come to carry the last name that oldAppLogin wrote.
        waitUntil("the new name") { "Dlamini-Khumalo" in spm.getValueString(SharedPreferencesManager.USER) }
        click(R.id.button_skip)
        waitUntil("the drawer") { currentScreen() is MainFragment }
        assertFalse(spm.getValueBoolean(SharedPreferencesManager.SHOW_MIGRATION_VIDEO, true))
    }

    @Test
    fun anExpiredOldAccessTokenIsRefreshedWhileMovingOver() {
        oldAppLogin()
        // With access tokens expired, the old stored token is refused, so the migration has to
        // refresh it with the old refresh token.
        server.expireAccessTokens()
        launch()
        waitUntil("the migration video") { currentScreen() is MigrationVideoFragment }
        assertNotEquals("legacy-access-lerato", spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN))
    }

    @Test
    fun anOldLoginThatCantBeMovedLeavesTheUserAtTheLogin() {
        oldAppLogin()
        server.expireAccessTokens()
        // With refresh refused as well, the migration cannot go on: the user stays at the login
        // screen with the migration error and no stored token.
        server.revokeRefreshTokens()
        launch()
        waitUntil("the message") { activity.getString(R.string.migration_error) in texts() }
        assertTrue(currentScreen() is LoginFragment)
        assertTrue(spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN).isEmpty())
    }

    /** The grant type follows the method of the last code requested, not any earlier one. */
    @Test
    fun switchingToEmailAfterAPhoneCodeLogsInByEmail() {
        openLogin()
        click(R.id.button_switch_method)
        idle()
        requestCode("082 123 4567", "+27821234567")
        // Going back from the OTP screen returns to the login screen, where the method is switched
        // back to email before the next request.
        activity.onBackPressed()
        waitUntil("the login screen") { currentScreen() is LoginFragment }
        click(R.id.button_switch_method)
        idle()
        // requestCode skips openLogin because opened is already set, so the email goes into the
        // login screen as it now stands.
        type(R.id.edit_otp, requestCode("lerato@example.org"))
        waitUntil("the community suggestions") { currentScreen() is CommunitySuggestionFragment }
    }

    @Test
    fun sevenTapsSwitchEnvironmentAndModeAndRelaunch() {
        openLogin()
        repeat(7) { click(R.id.button_env) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.radio_staging)!!.performClick()
        dialog.findViewById<View>(R.id.radio_lab)!!.performClick()
        // Keeps the instance that spm returns now, so it can be compared with the one spm returns
        // after the switch.
        val koinBefore = spm
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("relay-app-lab", spm.getValueString(SharedPreferencesManager.APP_ID))
        // spm returns a different instance once the choice is confirmed, and the activity finishes
        // itself.
        assertNotSame(koinBefore, spm)
        assertTrue(activity.isFinishing)
        // Robolectric only records the intent that the finishing activity started, so the next
        // AppActivity is built from that intent to bring up the relaunch.
        activity = Robolectric.buildActivity(AppActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil("the login screen") { currentScreen() is LoginFragment }
        // The relaunched login screen shows the label that VersionHelper builds for the lab mode
        // with the staging environment.
        assertTrue(VersionHelper.getModeEnv(activity, Globals.MODE_THE_LAB, Globals.ENV_STAGING) in texts())
    }

    @Test
    fun theHelpButtonOpensTheChat() {
        openLogin()
        // The count is read before the click so that shows from elsewhere don't matter; exactly
        // one more is expected.
        val before = ZohoLiveChat.Chat.showCount
        click(R.id.button_help)
        assertEquals(before + 1, ZohoLiveChat.Chat.showCount)
    }

    /**
     * Set once the login screen has been opened in this test, so that requestCode does not launch
     * the app a second time.
     */
    private var opened = false

    private fun openLogin() {
        opened = true
        launch()
        waitUntil("the login screen") { currentScreen() is LoginFragment }
    }

    /** Asks for a code (opening the login screen first if needed); returns the code sent. */
    private fun requestCode(address: String, sentTo: String = address): String {
        // Opens the login screen only when no earlier step has, which keeps any method switch made
        // on it.
        if (!opened) openLogin()
        type(R.id.edit_phone_number, address)
        click(R.id.button_next)
        waitUntil("the OTP screen") { currentScreen() is OTPFragment }
        // Fails with a null-pointer error if no code was sent to sentTo.
        return server.lastCode(sentTo)!!
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Returns only the rows laid out as children, or an empty list while the list is not on
     * screen, so waitUntil can poll it before the suggestions appear.
     */
    private fun rows(): List<View> = activity.findViewById<RecyclerView?>(R.id.list_communities)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    } ?: listOf()

    /** Community name to subscribed, as the server now answers the app's search. */
    private fun subscriptions(appId: String = "relay-app") = runBlocking {
        // Searches with no filters through the repository from Koin and blocks until the result
        // comes; a failed search throws and fails the test, and a repeated name keeps its last
        // entry.
        KoinJavaComponent.get<CommunitySelectionRepository>(CommunitySelectionRepository::class.java)
            .searchCommunities(null, null, null, appId).getOrThrow().associate { it.name to it.isSubscribed }
    }

    /** The old app's stored login of the seeded user, with a changed last name. */
    private fun oldAppLogin() {
        // commit writes the old app's preference file before returning, so the launch that follows
        // finds it.
        RuntimeEnvironment.getApplication().getSharedPreferences("D6Communicator", Context.MODE_PRIVATE).edit()
            .putString("RELAY_SSO_ACCESS_TOKEN", "legacy-access-lerato")
            .putString("RELAY_SSO_REFRESH_TOKEN", "legacy-refresh-lerato")
            .putString("USER_FIRST_NAME", "Lerato")
            .putString("USER_LAST_NAME", "Dlamini-Khumalo")
            .putString("INSTALLATION_ID", "d6comms-installation-1")
            .commit()
    }
}
