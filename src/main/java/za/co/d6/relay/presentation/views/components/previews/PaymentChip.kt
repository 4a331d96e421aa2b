/*
 * Builds the preview chip for a group of payment components. Priority is recomputed on each read:
 * high when any payment has an empty paymentsByRecipients list, otherwise low. getLayout sums paid
 * and unpaid recipients over all payments, then inflates the paid widget if any payment has no
 * unpaid recipients, or else a progress or unpaid widget.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.ceil
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.payments.PaymentComponent

class PaymentChip (context: Context, val numRecipient: Int, component: List<PaymentComponent>) : PreviewChip(context, component) {

    private var paid = 0
    private var unpaid = 0

    override val priority: Int get() {

        val payments: List<PaymentComponent> = component as List<PaymentComponent>

        if (payments.any { it.paymentsByRecipients.isEmpty() }) {
            return Globals.PREVIEW_CHIP_PRIORITY_HIGH
        } else {
            return Globals.PREVIEW_CHIP_PRIORITY_LOW
        }
    }

    // The layout mode is fixed; assigned values are ignored
    override var layoutMode: String
        get() {
            return Globals.PREVIEW_CHIP_LAYOUT_NORMAL
        }
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {

        setIndex(index)

        var completed = 0

        val payments: List<PaymentComponent> = component as List<PaymentComponent>

        // Reset on every call so repeated getLayout calls do not add onto earlier totals.
        unpaid = 0
        paid = 0

        for (p in payments) {
            unpaid += p.numRecipientsUnpaid
            paid += p.numRecipientsPaid
            if (p.numRecipientsUnpaid == 0) completed++
        }

        if (completed == 0) {

            // Both values are per-payment averages rounded up: paid 3 and 2 with unpaid 1 and 2
            // over two payments give percent ceil(5/2)=3 and total ceil(8/2)=4. An empty list
            // divides by zero, giving NaN, which toInt turns into 0, so the unpaid widget is
            // shown.
            val percent = ceil(paid.toDouble().div(payments.size.toDouble())).toInt()
            val total = ceil((unpaid.plus(paid).toDouble()).div(payments.size.toDouble())).toInt()

            if (percent != 0 && numRecipient != 1) {
                LinearLayout.inflate(context, R.layout.widget_response_half_completed, this)
                findViewById<TextView>(R.id.text_response).text = String.format(context.getString(R.string.s_s_paid), percent, total)
            } else {
                LinearLayout.inflate(context, R.layout.widget_payment_unpaid, this)
            }

        } else {
            LinearLayout.inflate(context, R.layout.widget_payment_paid, this)
        }

        return this
    }

}
