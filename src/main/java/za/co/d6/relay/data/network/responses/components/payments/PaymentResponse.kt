/*
 * Holds one payment's id, status, method, formatted amount and last update time.
 */
package za.co.d6.relay.data.network.responses.components.payments

import java.util.Date
import java.util.UUID

/**
 * As a data class, equality compares all five fields.
 */
data class PaymentResponse(val id: UUID,
                           val status: String,
                           val method: String,
                           val amount_formatted: String,
                           val updated_at: Date) {
}
