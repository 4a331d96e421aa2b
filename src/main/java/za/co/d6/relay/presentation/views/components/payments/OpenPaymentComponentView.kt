/*
 * Shows a payment component where the payer types their own amount into a currency-formatted
 * field. setNotice sets the field up with the component's symbol and attaches a watcher. After
 * each edit the watcher strips the text down to its digits and treats them as an amount in
 * smallest units. It stores that amount in payForComponent and reports it to the listener, while
 * an edit that leaves no digits clears the selection and reports zero.
 */
package za.co.d6.relay.presentation.views.components.payments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import java.util.Currency
import java.util.UUID
import me.abhinay.input.CurrencyEditText
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent

class OpenPaymentComponentView(context: Context) : PaymentComponentView(context) {
    override var payForComponent: OpenPayForComponent? = null

    init {
        inflate(context, R.layout.component_open_payment, this)
    }

    /**
     * Set from the component's ISO 4217 code on each setNotice; Currency.getInstance throws
     * IllegalArgumentException for an unknown code.
     */
    private lateinit var currency: Currency

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        super.setNotice(componentId, recipientId, component)
        val typedComponent = (component as PaymentComponent)
        currency = Currency.getInstance(typedComponent.currencyIso4217)
        findViewById<CurrencyEditText>(R.id.edit_amount).setCurrency(typedComponent.currencySymbol)
        findViewById<CurrencyEditText>(R.id.edit_amount).setSpacing(true)
        // addTextChangedListener adds to the watchers already on the field rather than replacing
        // them, so each setNotice call attaches one more watcher.
        findViewById<CurrencyEditText>(R.id.edit_amount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field, or leaving no digits in it, drops the selection and
                // reports a zero amount to the listener.
                if (editable == null || editable.none { it in '0'..'9' }) {
                    payForComponent = null
                    payForListener?.onPayForChanged(componentId, 0L)
                } else {
                    // Keep only the digits of the formatted amount
                    val valueString = findViewById<CurrencyEditText>(R.id.edit_amount)
                        .text
                        .toString()
                        .replace("[^0-9]".toRegex(), "")
                    // Separators and the symbol are dropped, so text such as "R 12.50" becomes
                    // "1250" and is taken as 1250 smallest units.
                    payForComponent = OpenPayForComponent(
                        id = componentId,
                        amountSmallestUnit = valueString.toLong()
                    )
                    payForListener?.onPayForChanged(componentId, valueString.toLong())
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
    }
}
