/*
 * Shows a payment component that is paid per item, with add and remove buttons that change a count
 * kept in the view. Each press rebuilds payForComponent with the new count and reports the count
 * times the unit amount, in smallest units, to the listener. The data-binding variable mirrors the
 * count for the layout. The count is not reset when setNotice is called again.
 */
package za.co.d6.relay.presentation.views.components.payments

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.databinding.ComponentItemisedPaymentBinding
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent

class ItemisedPaymentComponentView(context: Context) : PaymentComponentView(context) {
    override var payForComponent: ItemisedPayForComponent? = null
    /**
     * Starts at zero and never drops below zero. It is bound to the layout in init, before any
     * notice is set.
     */
    private var numItems: Int = 0

    private lateinit var binding: ComponentItemisedPaymentBinding

    init {
        binding = ComponentItemisedPaymentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.numItems = numItems
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        super.setNotice(componentId, recipientId, component)
        val typedComponent = (component as PaymentComponent)
        findViewById<TextView>(R.id.text_amount).text = typedComponent.amountFormatted
        findViewById<FloatingActionButton>(R.id.button_add).setOnClickListener {
            // The pre-increment makes the binding and the reported total use the new count. For
            // example, with a unit of 1500, a third press reports 3 * 1500 = 4500.
            binding.numItems = ++numItems
            findViewById<FloatingActionButton>(R.id.button_remove).isEnabled = numItems > 0
            payForComponent = ItemisedPayForComponent(
                id = componentId,
                numItems = numItems
            )
            payForListener?.onPayForChanged(
                componentId,
                numItems * typedComponent.amountSmallestUnit!!
            )
        }
        findViewById<FloatingActionButton>(R.id.button_remove).setOnClickListener {
            if (numItems > 0) {
                binding.numItems = --numItems
                payForComponent = ItemisedPayForComponent(
                    id = componentId,
                    numItems = numItems
                )
            } else {
                // Only reached when the count is already zero, so the total reported below is zero
                // as well.
                payForComponent = null
            }
            payForListener?.onPayForChanged(componentId, numItems * typedComponent.amountSmallestUnit!!)
            findViewById<FloatingActionButton>(R.id.button_remove).isEnabled = numItems > 0
        }
    }
}
