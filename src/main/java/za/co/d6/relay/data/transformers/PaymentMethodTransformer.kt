/*
 * Copies a payment method response's id, type, name and ISO 4217 currency code into the domain
 * PaymentMethod unchanged.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.PaymentMethodResponse
import za.co.d6.relay.domain.models.PaymentMethod

class PaymentMethodTransformer {
    companion object {
        fun toPaymentMethod(response: PaymentMethodResponse): PaymentMethod {
            return PaymentMethod(response.id, response.type, response.name, response.currency_iso_4217)
        }
    }
}
