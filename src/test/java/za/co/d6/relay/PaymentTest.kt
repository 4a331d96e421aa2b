/*
 * Drives the payment components of the "Term fees" notice: choosing items updates the total on
 * screen, and paying runs through a summary sheet into EvberiaPay. The test then reads that SDK's
 * last payment id, access key and environment. Returning from the SDK is imitated by pausing and
 * resuming the activity controller, after which the screen shows either the server's unpaid
 * message or the confirmed payment. The @Before logout matters because pay() waits for
 * EvberiaPay.lastPaymentId to become non-null.
 */
package za.co.d6.relay

import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

import za.co.evberia.pay.sdk.EvberiaPay
import za.co.evberia.pay.sdk.EvberiaSdkEnvironment

/**
 * Paying the payment components of a notice (e6, to Lerato and Sipho) with the Evberia stand-in,
 * which answers unpaid unless the test marks the payment paid.
 */
class PaymentTest : NoticeScreenTest() {

    @Before
    fun forgetPayments() = EvberiaPay.logout()

    @Test
    fun choosingWhatToPayUpdatesTheTotal() {
        open("Term fees")
        assertTrue(texts().containsAll(listOf("Respond for", "Lerato Dlamini", "School fees", "R 1,500.00", "Raffle tickets", "R 20.00", "Donation")))
        click("Pay")
        assertEquals("R 1,500.00", total())
        repeat(2) { activity.findViewById<android.view.View>(R.id.button_add).performClick() }
        assertEquals("R 1,540.00", total())
        activity.findViewById<EditText>(R.id.edit_amount).setText("5000")
        assertEquals("R 1,590.00", total())
        click("Pay")
        assertEquals("R 90.00", total())
        // A cleared donation no longer counts.
        activity.findViewById<EditText>(R.id.edit_amount).setText("")
        assertEquals("R 40.00", total())
        assertTrue(activity.findViewById<android.view.View>(R.id.container_submit).isShown)
    }

    @Test
    fun payingHandsTheServersPaymentToEvberiaAndAnUnpaidOneChangesNothing() {
        val paymentId = pay()
        // The SDK receives the signed-in user's access key as the server holds it, and runs in the
        // TEST environment.
        assertEquals(server.users[0].accessKey, EvberiaPay.lastAccessKey)
        assertEquals(EvberiaSdkEnvironment.TEST, EvberiaPay.lastEnvironment)

        comeBackFromTheSdk()
        // The server's answer for an unpaid payment is shown verbatim as the dialog message.
        waitUntil("the server's answer shown") { message() == "payment_not_completed" }
        assertTrue(server.payments.isEmpty())
        // The payment handed to the SDK stays pending on the server, and nothing is recorded as
        // paid.
        assertEquals("pending", server.evberiaPayments[paymentId]!!.get("status").asString)
        assertFalse(texts().any { it.startsWith("Paid on") })
    }

    @Test
    fun aPaidPaymentIsConfirmedAndShownForItsRecipient() {
        val paymentId = pay()
        // The payment is marked paid on both sides, in the SDK and on the server, before
        // returning.
        EvberiaPay.markPaid(paymentId)
        server.markEvberiaPaid(paymentId)

        comeBackFromTheSdk()
        waitUntil("the payment shown") { texts().any { it.startsWith("Paid on") } }
        // Exactly one payment is recorded, for the `root` recipient alone.
        assertEquals(setOf(root), server.payments.values.single().keys)
        assertTrue(texts().contains("R 1,500.00"))

        // Switching the recipient spinner to its second entry shows the other recipient, who has
        // no payment.
        activity.findViewById<Spinner>(R.id.spinner_recipient).setSelection(1)
        idle()
        assertFalse(texts().any { it.startsWith("Paid on") })
    }

    /**
     * Chooses the school fees and pays them with Evberia in the summary sheet; returns the id of
     * the payment handed to Evberia, which the server made.
     */
    private fun pay(): String {
        open("Term fees")
        click("Pay")
        click("Submit")
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        waitUntil("the summary") { texts(sheet()).containsAll(listOf("School fees", "R 1,500.00", "Evberia")) }
        (sheet().findViewById<RecyclerView>(R.id.list_payment_methods).getChildAt(0)).performClick()
        idle()
        click("Pay now", sheet())
        waitUntil("the payment handed to Evberia") { EvberiaPay.lastPaymentId != null }
        // The server created exactly the one payment that was given to the SDK.
        assertEquals(setOf(EvberiaPay.lastPaymentId), server.evberiaPayments.keys)
        return EvberiaPay.lastPaymentId!!
    }

    /** The payment SDK's screens close: the app comes back to the front. */
    private fun comeBackFromTheSdk() {
        // Pausing and then resuming the activity is how the screen notices the return from the
        // SDK's screens.
        controller.pause().resume()
        idle()
    }

    private fun total() = activity.findViewById<TextView>(R.id.text_total).text.toString()
}
