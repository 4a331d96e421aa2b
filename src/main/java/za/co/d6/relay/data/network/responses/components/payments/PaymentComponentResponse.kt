/*
 * Holds one payment component: its title, type, currency symbol and ISO 4217 code, an optional
 * amount, each recipient's payments keyed by recipient id in insertion order, and paid and unpaid
 * recipient counts.
 */
package za.co.d6.relay.data.network.responses.components.payments

import java.util.LinkedHashMap
import java.util.UUID

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
class PaymentComponentResponse(val id: UUID,
                               val title: String,
                               val type: String,
                               val currency_symbol: String,
                               val currency_iso_4217: String,
                               val amount_smallest_unit: Long?,
                               val amount_formatted: String?,
                               val payments_by_recipient_id: LinkedHashMap<UUID, List<PaymentResponse>>,
                               val num_recipients_paid: Int,
                               val num_recipients_unpaid: Int) {
}
