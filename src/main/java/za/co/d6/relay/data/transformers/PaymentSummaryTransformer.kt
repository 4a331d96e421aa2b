/*
 * Builds a domain PaymentSummary from its response: the formatted total, one PaymentSummaryItem
 * per item with title, subtitle and formatted amount, then the name and currency code.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.PaymentSummaryResponse
import za.co.d6.relay.domain.models.PaymentSummary
import za.co.d6.relay.domain.models.PaymentSummaryItem

class PaymentSummaryTransformer {
    companion object {
        /**
         * Named as PaymentRepositoryImpl calls it; it builds a PaymentSummary.
         */
        fun toPaymentMethod(response: PaymentSummaryResponse): PaymentSummary {
            // Amounts stay preformatted strings; nothing is summed or checked here.
            return PaymentSummary(
                response.total_amount_formatted,
                response.items.map { PaymentSummaryItem(it.title, it.subtitle, it.amount_formatted) },
                response.name,
                response.currency_iso_4217
            )
        }
    }
}
