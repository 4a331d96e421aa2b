/*
 * Holds the setup shared by the payment component views and the contract back to their host.
 * setNotice tells the listener the component's currency, fills in the title and lists the payments
 * this recipient has already made, setting isAlreadyPayedFor when there are any. Each subclass
 * shown calls it first and then wires up its own controls. The listener must be assigned before
 * setNotice, or the currency call does not reach it.
 */
package za.co.d6.relay.presentation.views.components.payments

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Currency
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.payments.BasePayForComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent
import za.co.d6.relay.presentation.adapters.PaymentAdapter
import za.co.d6.relay.presentation.views.components.RecipientComponentView

abstract class PaymentComponentView(context: Context) : RecipientComponentView(context) {
    var isAlreadyPayedFor: Boolean = false
    var payForListener: PayForListener? = null

    /**
     * Null means nothing is selected, and each subclass narrows the type to its own kind.
     */
    abstract val payForComponent: BasePayForComponent?

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        val typedComponent = (component as PaymentComponent)

        payForListener?.setCurrency(
            currency = Currency.getInstance(typedComponent.currencyIso4217),
            symbol = typedComponent.currencySymbol
        )

        findViewById<TextView>(R.id.text_title).text = typedComponent.title
        findViewById<RecyclerView>(R.id.list_payments).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.list_payments).hasFixedSize()
        findViewById<RecyclerView>(R.id.list_payments).isNestedScrollingEnabled = false
        isAlreadyPayedFor = (typedComponent.paymentsByRecipients[recipientId] ?: listOf()).isNotEmpty()
        findViewById<RecyclerView>(R.id.list_payments).adapter =
            PaymentAdapter(typedComponent.paymentsByRecipients[recipientId] ?: listOf())

        // Visibility depends on whether any recipient has payments, while the list holds only this
        // recipient's, so the container can show with an empty list.
        if (typedComponent.paymentsByRecipients.isEmpty()) {
            findViewById<LinearLayout>(R.id.container_payments).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.container_payments).visibility = View.VISIBLE
        }
    }

    interface PayForListener {
        fun setCurrency(currency: Currency, symbol: String)
        fun onPayForChanged(componentId: UUID, amount: Long)
    }
}
