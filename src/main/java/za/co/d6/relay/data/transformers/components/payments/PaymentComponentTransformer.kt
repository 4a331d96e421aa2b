/*
 * Converts a network payment component into the domain PaymentComponent. Scalar fields are copied
 * in constructor order, and each recipient's list of payments is rebuilt through
 * PaymentTransformer.
 */
package za.co.d6.relay.data.transformers.components.payments

import za.co.d6.relay.data.network.responses.components.payments.PaymentComponentResponse
import za.co.d6.relay.domain.models.components.payments.PaymentComponent

class PaymentComponentTransformer {
    companion object {

        fun toPaymentComponent(paymentComponentResponse: PaymentComponentResponse): PaymentComponent{
            // The recipient map is rebuilt into a new LinkedHashMap, so its keys keep the response
            // map's iteration order. A recipient with an empty payment list is kept and gets an
            // empty list.
            return PaymentComponent(
                paymentComponentResponse.id,
                paymentComponentResponse.title,
                paymentComponentResponse.type,
                paymentComponentResponse.currency_symbol,
                paymentComponentResponse.currency_iso_4217,
                paymentComponentResponse.amount_smallest_unit,
                paymentComponentResponse.amount_formatted,
                paymentComponentResponse.payments_by_recipient_id.mapValuesTo(LinkedHashMap()) { entry ->
                    entry.value.map { PaymentTransformer.toPayment(it) }
                },
                paymentComponentResponse.num_recipients_paid,
                paymentComponentResponse.num_recipients_unpaid
            )
        }
    }
}
