/*
 * Holds a payment UUID together with a free-form environment string.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class EvberiaPaymentId(
    val paymentId: UUID,
    val environment: String
)
