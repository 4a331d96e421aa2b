/*
 * Shows a yes/no question as two radio buttons, restores the recipient's stored answer from the
 * component, and reports changes against that stored answer to the dirty listener. setNotice must
 * run before getAnswer or reset, since both read componentId and reset reuses the stored component
 * and recipient ids.
 */
package za.co.d6.relay.presentation.views.components.responses

import android.content.Context
import android.view.View
import android.widget.RadioButton
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.BooleanResponseComponent
import za.co.d6.relay.presentation.views.components.ResponseComponentView

class BooleanResponseComponentView(context: Context) : ResponseComponentView(context) {

    init {
        View.inflate(context, R.layout.component_boolean_response, this)
    }

    /**
     * Returns null while neither button is checked; otherwise the answer is true exactly when the
     * yes button is checked.
     */
    override fun getAnswer(): HashMap<String, Any>? {
        if(!findViewById<RadioButton>(R.id.radio_yes).isChecked && !findViewById<RadioButton>(R.id.radio_no).isChecked) {
            return null
        }
        return hashMapOf(
            "component_id" to componentId!!,
            "type" to Globals.NOTICE_TYPE_RESPONSE_BOOLEAN,
            "answer" to findViewById<RadioButton>(R.id.radio_yes).isChecked
        )
    }

    /**
     * Rebuilds the view from the stored component, which puts the buttons back to the saved
     * answer.
     */
    override fun reset() {
        setNotice(componentId!!, recipientId!!, component!!)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        this.recipientId = recipientId

        component as BooleanResponseComponent

        this.component = component
        this.componentId = componentId
        this.recipientId = recipientId
        setQuestion()

        // Null means this recipient has not answered yet, so both buttons start unchecked.
        val answer = component.answersByRecipientId[recipientId]

        if(answer != null) {
            findViewById<RadioButton>(R.id.radio_yes).isChecked = answer
            findViewById<RadioButton>(R.id.radio_no).isChecked = !answer
        } else {
            findViewById<RadioButton>(R.id.radio_yes).isChecked = false
            findViewById<RadioButton>(R.id.radio_no).isChecked = false
        }

        // With a saved answer, the no button being checked differs from it only when that answer
        // is true; e.g. answer true and no checked gives dirty true. Without a saved answer any
        // change counts as dirty.
        findViewById<RadioButton>(R.id.radio_no).setOnCheckedChangeListener { _, isChecked ->
            if(answer != null) {
                dirty = answer == isChecked
                dirtyListener?.onDirtyChanged(this.componentId!!, answer == isChecked)
            } else {
                dirty = true
                dirtyListener?.onDirtyChanged(this.componentId!!, true)
            }
        }

        findViewById<RadioButton>(R.id.radio_yes).setOnCheckedChangeListener { _, isChecked ->
            if(answer != null) {
                dirty = answer != isChecked
                dirtyListener?.onDirtyChanged(this.componentId!!, answer != isChecked)
            } else {
                dirty = true
                dirtyListener?.onDirtyChanged(this.componentId!!, true)
            }
        }
    }
}
