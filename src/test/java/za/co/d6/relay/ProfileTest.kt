/*
 * Checks the profile, contact changes by code, log out and app rating. Each test signs in and
 * starts the app through AppTest, then drives views by id with small helpers that click or set
 * text and then idle, so the UI has handled each change before the next check. Results are read
 * from `server` (users[0], outbox, installations, recorded ratings) and from the shared
 * preferences in `spm`.
 */
package za.co.d6.relay

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.fragments.login.LoginFragment
import za.co.d6.relay.presentation.fragments.profile.ProfileFragment
import za.co.d6.relay.presentation.fragments.profile.UpdateEmailOTPFragment
import za.co.d6.relay.presentation.fragments.profile.UpdatePhoneOTPFragment

/**
 * The profile (opened from the drawer header), its phone and e-mail changes by code, log out, and
 * rating the app, against the backend stand-in.
 */
class ProfileTest : AppTest() {

    @Test
    fun editingTheNamesEnablesSaveAndDiscardAndSavingUpdatesTheServerAndTheDrawerHeader() {
        openProfile()
        assertTrue(texts().containsAll(listOf("Lerato", "Dlamini", "lerato@example.org", "+27821234567")))

        // Any edit shows the submit bar. Discard restores the loaded value and hides the bar
        // again.
        type(R.id.edit_first_name, "Lindiwe")
        assertTrue(view(R.id.container_submit).isShown)
        click(R.id.button_discard)
        assertEquals("Lerato", text(R.id.edit_first_name))
        assertFalse(view(R.id.container_submit).isShown)

        type(R.id.edit_first_name, "Lindiwe")
        click(R.id.button_submit)
        // The drawer header joins first and last name with a space, and it updates only after the
        // save succeeds.
        waitUntil("the saved name in the drawer header") { text(R.id.text_user_name) == "Lindiwe Dlamini" }
        assertEquals("Lindiwe", server.users[0].firstName)
        assertFalse(view(R.id.container_submit).isShown)
    }

    @Test
    fun aNewPhoneNumberIsCheckedThenConfirmedByTheCodeSentToIt() {
        openProfile()
        click(R.id.edit_phone)
        // A two-digit number is rejected locally with a dialog, and no code is sent for it.
        type(R.id.edit_phone_number, "12")
        click(R.id.button_next)
        assertTrue(texts().containsAll(listOf("Invalid number", "Please enter a valid mobile number.")))
        assertEquals(1, server.outbox.size) // only the sign-in code

        dismissDialog()
        // A number typed in local form is shown and stored in international form.
        type(R.id.edit_phone_number, "0821112222")
        click(R.id.button_next)
        waitUntil("the code screen") { currentScreen() is UpdatePhoneOTPFragment }
        assertTrue(texts().contains("Enter the code we sent to +27821112222"))
        // The code is taken from what the server sent to the new number, so the test does not
        // depend on how codes are made.
        type(R.id.edit_otp, server.lastCode("+27821112222")!!)
        click(R.id.button_next)
        waitUntil("the profile with the new number") { currentScreen() is ProfileFragment && texts().contains("+27821112222") }
        assertEquals("+27821112222", server.users[0].phone)
    }

    @Test
    fun aWrongEmailCodeShowsTheMessageAndTheRightOneChangesTheAddress() {
        openProfile()
        click(R.id.edit_email)
        type(R.id.edit_email, "lerato@new.example.org")
        click(R.id.button_next)
        waitUntil("the code screen") { currentScreen() is UpdateEmailOTPFragment }

        type(R.id.edit_otp, "000000")
        click(R.id.button_next)
        // A wrong code shows the incorrect_otp message, which must be dismissed before typing
        // again.
        waitUntil("the wrong code message") { texts().contains(activity.getString(R.string.incorrect_otp)) }
        dismissDialog()
        type(R.id.edit_otp, server.lastCode("lerato@new.example.org")!!)
        click(R.id.button_next)
        waitUntil("the profile with the new address") { currentScreen() is ProfileFragment && texts().contains("lerato@new.example.org") }
        assertEquals("lerato@new.example.org", server.users[0].email)
    }

    @Test
    fun loggingOutUnlinksTheInstallationClearsTheSessionAndRestartsAtLogin() {
        openProfile()
        val installationId = spm.getValueString(SharedPreferencesManager.INSTALLATION_ID)
        // Before logging out, the installation id kept in preferences is linked on the server to
        // the signed-in user.
        assertEquals(server.users[0].id, server.installations[installationId]!!.get("user_id").asString)

        click(R.id.button_logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The installation is unlinked when its user_id becomes JSON null.
        waitUntil("the installation unlinked") { server.installations[installationId]!!.get("user_id").isJsonNull }
        // The access token is cleared to an empty string, and the activity finishes and restarts
        // AppActivity.
        assertEquals("", spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN))
        assertTrue(activity.isFinishing)
        assertEquals(AppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        launch()
        // With no session, a fresh launch lands on the login screen.
        waitUntil("the login screen") { currentScreen() is LoginFragment }
    }

    @Test
    fun aDislikeFromTheListSendsTheFeedbackAndALikeFromTheDrawerSendsTheRatingAndOpensTheStore() {
        signIn()
        launch()
        // The rate row in the notices list appears asynchronously, so the test waits until it is
        // shown.
        waitUntil("the notices list's rate row") { activity.findViewById<View>(R.id.button_dislike)?.isShown == true }
        click(R.id.button_dislike)
        // Recreated by the system, the sheet is still the one that asks for feedback
        recreate()
        rateSheet().requireView().findViewById<EditText>(R.id.edit_feedback).setText("Too many notices")
        rateSheet().requireView().findViewById<View>(R.id.button_rate_app).performClick()
        waitUntil("the thank-you dialog") { texts().contains("Your feedback helps us improve the app.") }
        dismissDialog()

        click(R.id.menu_feedback)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_like).performClick()
        // The like adds the second rating record.
        waitUntil("the rating") { server.recorded("rating").size == 2 }
        rateSheet().requireView().findViewById<View>(R.id.button_rate_app).performClick()
        // The like's rate button opens the app's store page.
        assertEquals("market://details?id=za.co.d6.relay", shadowOf(activity).nextStartedActivity.dataString)
        // Ratings are recorded in order: the dislike as negative with its feedback body, then the
        // like as positive.
        assertEquals(listOf(true, false), server.recorded("rating").map { it.get("is_negative").asBoolean })
        assertEquals("Too many notices", server.recorded("rating")[0].get("body").asString)
    }

    /** Signs in, starts the app and opens the profile from the drawer header. */
    private fun openProfile() {
        signIn()
        launch()
        click(R.id.button_view_account)
        waitUntil("the profile") { currentScreen() is ProfileFragment && texts().contains("Dlamini") }
    }

    private fun view(id: Int): View = activity.findViewById(id)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        idle()
    }

    /**
     * The sheet is looked up by tag on every call because recreate() replaces the fragment
     * instance.
     */
    private fun rateSheet() = activity.supportFragmentManager.findFragmentByTag("RATE_APP_FRAGMENT") as DialogFragment

    private fun dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss()
        idle()
    }
}
