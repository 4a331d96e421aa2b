/*
 * Base for answerable components. Subclasses supply the current answer map and a reset, and this
 * class works out whether the component can be submitted and builds the question heading.
 * component is lateinit, so canSubmit and setQuestion throw UninitializedPropertyAccessException
 * until it has been assigned.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import java.util.HashMap
import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.responses.ResponseComponent

abstract class ResponseComponentView(context: Context): RecipientComponentView(context) {

    protected var componentId: UUID? = null
    protected var recipientId: UUID? = null
    protected var dirty = false

    protected lateinit var component: ResponseComponent

    var dirtyListener: DirtyListener? = null

    /**
     * Callback that reports a change to the dirty state, keyed by component id.
     */
    interface DirtyListener {
        fun onDirtyChanged(componentId: UUID, dirty: Boolean)
    }

    abstract fun getAnswer(): HashMap<String, Any>?
    abstract fun reset()

    /**
     * An optional component can always be submitted. A required one can be submitted only when
     * numRecipientsUnanswered is 0 or getAnswer returns a non-null map. For example, a required
     * component with 2 unanswered and a null answer gives false.
     */
    fun canSubmit(): Boolean {
        return component.required && (
            component.numRecipientsUnanswered == 0 || getAnswer() != null) ||
            !component.required
    }

    /**
     * Puts the required or optional label after the title and a space, then styles only that label
     * at 80% size, in red or grey.
     */
    fun setQuestion() {
        val optionalText: String
        val tintCode: String

        if (component.required) {
            optionalText = context.getString(R.string.required)
            tintCode = "#ED5045"
        } else {
            optionalText = context.getString(R.string.optional)
            tintCode = "#AAAAAA"
        }

        val length = optionalText.length
        val questionText = "${component.title} $optionalText"
        val spannable = SpannableString(questionText)
        // The span covers the last length characters. For example, a title "Age" with an
        // 8-character label gives a 12-character string, so the span runs from 4 to 12.
        spannable.setSpan(RelativeSizeSpan(.8f), questionText.length-length, questionText.length, 0)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(tintCode)), questionText.length-length, questionText.length, 0)

        findViewById<TextView>(R.id.text_question).text = spannable
    }
}
