/*
 * Maps a PaymentResponse to a domain Payment, passing id, status, method, amount_formatted and
 * updated_at through unchanged.
 */
package za.co.d6.relay.data.transformers.components.payments

import za.co.d6.relay.data.network.responses.components.payments.PaymentResponse
import za.co.d6.relay.domain.models.components.payments.Payment

class PaymentTransformer {
    companion object {
        fun toPayment(paymentResponse: PaymentResponse): Payment {
            // No date parsing or amount formatting is done here; the arguments follow Payment's
            // constructor order.
            return Payment(
                paymentResponse.id,
                paymentResponse.status,
                paymentResponse.method,
                paymentResponse.amount_formatted,
                paymentResponse.updated_at
            )
        }
    }
}
