/*
 * Lets a recipient answer a question with free text. setNotice shows the question and fills the
 * field with the recipient's stored answer, or clears it. It then attaches a TextWatcher that
 * reports the component dirty whenever the text is non-blank and differs from that stored answer.
 * getAnswer returns the field's current text when it is not empty, and reset reruns setNotice, so
 * it relies on an earlier setNotice call.
 */
package za.co.d6.relay.presentation.views.components.responses

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.TextResponseComponent
import za.co.d6.relay.presentation.views.components.ResponseComponentView

class TextResponseComponentView(context: Context) : ResponseComponentView(context) {

    init {
        View.inflate(context, R.layout.component_text_response, this)
    }

    /**
     * Watcher attached by the last setNotice, kept so the next call can detach it instead of
     * stacking listeners.
     */
    private var textWatcher: TextWatcher? = null

    override fun getAnswer(): HashMap<String, Any>? {
        // Only empty text counts as no answer here, while the dirty check below uses isNotBlank.
        return if (this.findViewById<EditText>(R.id.edit_answer).text.toString().isNotEmpty()) {
            hashMapOf(
                "component_id" to componentId!!,
                "type" to Globals.NOTICE_TYPE_RESPONSE_TEXT,
                "answer" to this.findViewById<EditText>(R.id.edit_answer).text.toString()
            )
        } else null
    }

    override fun reset() {
        setNotice(componentId!!, recipientId!!, component!!)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        this.recipientId = recipientId

        val textResponseComponent = component as TextResponseComponent

        this.componentId = componentId
        this.component = component

        setQuestion()

        // Stored answer, if any. The previous watcher is detached next so the setText below does
        // not trigger its dirty notification.
        val answer = textResponseComponent.answersByRecipientId[recipientId] as String?
        textWatcher?.let { this.findViewById<EditText>(R.id.edit_answer).removeTextChangedListener(it) }
        if (answer != null) {
            this.findViewById<EditText>(R.id.edit_answer).setText(answer)
        } else {
            this.findViewById<EditText>(R.id.edit_answer).setText("")
        }

        this.findViewById<EditText>(R.id.edit_answer)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Dirty is true only for non-blank text that differs from the stored answer: with
                // stored "yes", typing "yes" gives false, "no" gives true, and clearing the field
                // gives false.
                override fun afterTextChanged(s: Editable?) {
                    dirtyListener?.onDirtyChanged(
                        this@TextResponseComponentView.componentId!!,
                        s.toString().isNotBlank() && s.toString() != answer
                    )
                }
            }.also { textWatcher = it })
    }
}
