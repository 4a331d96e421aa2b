/*
 * Builds a single- or multiple-choice question at runtime, using radio buttons or check boxes
 * according to the component's singleSelection flag. The selected option ids live in optionIds and
 * the recipient's saved selection in ogIds. Each click edits optionIds, compares it with ogIds for
 * the dirty listener and then repaints every button from optionIds.
 */
package za.co.d6.relay.presentation.views.components.responses

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.ChoiceResponseComponent
import za.co.d6.relay.presentation.views.components.ResponseComponentView

class ChoiceResponseComponentView(context: Context) : ResponseComponentView(context) {

    /**
     * Current selection; ogIds below keeps the saved selection it is compared with.
     */
    private var optionIds = arrayListOf<UUID>()
    private var ogIds = arrayListOf<UUID>()
    /**
     * Every button added by populateOptions, repainted by updateView.
     */
    private var compoundButtons = arrayListOf<CompoundButton>()

    override fun getAnswer(): HashMap<String, Any>? {
        // An empty selection yields no answer at all.
        if(optionIds.isEmpty()) {
            return null
        }
        return hashMapOf(
            "component_id" to componentId!!,
            "type" to Globals.NOTICE_TYPE_RESPONSE_CHOICE,
            "option_ids" to optionIds
        )
    }

    override fun reset() {
        this.optionIds = arrayListOf()
        // Only the layout inflated in setNotice is present, so a null radio group means the
        // multiple-choice container is in use.
        if(findViewById<RadioGroup?>(R.id.container_options) != null) {
            findViewById<RadioGroup>(R.id.container_options).removeAllViews()
        } else {
            findViewById<LinearLayout>(R.id.container_options_multiple).removeAllViews()
        }
        populateOptions(component as ChoiceResponseComponent)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        this.recipientId = recipientId

        component as ChoiceResponseComponent

        this.component = component
        this.componentId = componentId
        this.recipientId = recipientId
        if(component.singleSelection) {
            View.inflate(context, R.layout.component_choice_single, this)
        }
        else {
            View.inflate(context, R.layout.component_choice_multiple, this)
        }

        populateOptions(component)
    }

    private fun populateOptions(component: ChoiceResponseComponent) {
        setQuestion()

        this.optionIds = arrayListOf()
        this.ogIds = arrayListOf()
        component.options.forEach {

            // An option with no entry for this recipient counts as unselected.
            val selected = it.selectedByRecipientId[recipientId] ?: false
            val button = if (component.singleSelection) {
                RadioButton(context).apply {
                    text = it.option
                    tag = it.id
                    if (selected) { optionIds.add(it.id); ogIds.add(it.id) }

                    this@ChoiceResponseComponentView.findViewById<RadioGroup>(R.id.container_options).addView(this)
                }

            } else {
                CheckBox(context).apply {
                    text = it.option
                    tag = it.id
                    if (selected) {
                        optionIds.add(it.id)
                        ogIds.add(it.id)
                    }

                    this@ChoiceResponseComponentView.findViewById<LinearLayout>(R.id.container_options_multiple).addView(this)
                }

            }
            button.setOnClickListener {btn ->
                if(component.singleSelection) optionIds = arrayListOf()
                optionIds.run {
                    if(this.contains(btn.tag as UUID)) this.remove(btn.tag as UUID)
                    else this.add(btn.tag as UUID)
                }
                // Both lists are sorted so the comparison ignores click order, e.g. saved [b, a]
                // equals current [a, b].
                optionIds.sort()
                ogIds.sort()
                dirtyListener?.onDirtyChanged(componentId!!, optionIds != ogIds)
                updateView()
            }
            compoundButtons.add(button)
            updateView()
        }
    }

    /**
     * Sets each button's checked state from optionIds, overriding whatever the click itself
     * toggled.
     */
    private fun updateView() {
        for(btn in compoundButtons) {
            btn.isChecked = optionIds.contains(btn.tag as UUID)
        }
    }
}
