/*
 * Builds the preview chip for a group of response components. Priority is recomputed on each read:
 * low when every response has no unanswered recipients, which includes an empty list, otherwise
 * high. getLayout totals answered and unanswered recipients and counts required responses, then
 * picks the completed widget or, while responses remain, a progress widget or the required widget.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.ceil
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.ResponseComponent

class ResponseChip(context: Context, val numRecipient: Int, component: List<out ResponseComponent>) : PreviewChip(context, component) {

    private var answered = 0
    private var unanswered = 0

    override val priority: Int get() {

        val responses: List<ResponseComponent> = component as List<ResponseComponent>

        if (responses.all { it.numRecipientsUnanswered == 0 }) {
            return Globals.PREVIEW_CHIP_PRIORITY_LOW
        } else {
            return Globals.PREVIEW_CHIP_PRIORITY_HIGH
        }
    }

    // The layout mode is fixed; assigned values are ignored
    override var layoutMode: String
        get() {
            return Globals.PREVIEW_CHIP_LAYOUT_NORMAL
        }
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {

        var completed = 0
        var required = 0

        setIndex(index)

        val responses: List<ResponseComponent> = component as List<ResponseComponent>

        // Reset on every call so repeated getLayout calls do not accumulate.
        unanswered = 0
        answered = 0

        for (r in responses) {

            unanswered += r.numRecipientsUnanswered
            answered += r.numRecipientsAnswered

            if (r.required) required ++
        }

        // Without required responses, count the optional ones already answered;
        // otherwise count the required ones still outstanding
        completed = if (required == 0) {
            responses.count { !it.required && it.numRecipientsUnanswered == 0 }
        } else {
            responses.count { it.required && it.numRecipientsUnanswered > 0 }
        }

        // Responses remain when no optional response is fully answered, or when some required
        // response is still outstanding; two required responses, one with unanswered recipients,
        // give completed 1 and take this branch.
        if ((required == 0 && completed == 0) || (required > 0 && completed > 0)) {

            // Per-response averages rounded up: answered 4 and unanswered 2 over two responses
            // give percent 2 and total 3.
            val percent = ceil(answered.toDouble().div(responses.size.toDouble())).toInt()
            val total = ceil((unanswered.plus(answered).toDouble()).div(responses.size.toDouble())).toInt()

            // A zero average or a single recipient shows the required widget instead of the
            // progress text.
            if (percent != 0 && numRecipient != 1) {
                LinearLayout.inflate(context, R.layout.widget_response_half_completed, this)
                findViewById<TextView>(R.id.text_response).text = String.format(context.getString(R.string.s_s_responded), percent, total)
            } else {
                LinearLayout.inflate(context, R.layout.widget_response_required, this)
            }

        } else {
            LinearLayout.inflate(context, R.layout.widget_response_completed, this)
        }

        return this
    }

}
