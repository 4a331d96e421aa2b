/*
 * Shows a payment component with a fixed amount that the payer selects or clears with one
 * checkbox. After the shared setup in the base view, the checkbox listener keeps payForComponent
 * and the amount reported to the listener in step. Ticking the box reports the full amount in
 * smallest units, and unticking it reports zero and clears the selection.
 */
package za.co.d6.relay.presentation.views.components.payments

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent

class FixedPaymentComponentView(context: Context) : PaymentComponentView(context) {
    override var payForComponent: FixedPayForComponent? = null

    init {
        inflate(context, R.layout.component_fixed_payment, this)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        super.setNotice(componentId, recipientId, component)
        val typedComponent = (component as PaymentComponent)
        findViewById<TextView>(R.id.text_amount).text = typedComponent.amountFormatted

        // Setting a listener replaces any earlier one, so calling setNotice again binds the box to
        // the new component id.
        findViewById<AppCompatCheckBox>(R.id.checkbox_pay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payForListener?.onPayForChanged(componentId, typedComponent.amountSmallestUnit!!)
                payForComponent = FixedPayForComponent(id = componentId)
            } else {
                payForListener?.onPayForChanged(componentId, 0L)
                payForComponent = null
            }
        }
    }
}
