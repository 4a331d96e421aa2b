/*
 * Serializable record of one payment, with its status, method and amount as strings.
 */
package za.co.d6.relay.domain.models.components.payments

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Payment(
    val id: UUID,
    val status: String,
    val method: String,
    val amountFormatted: String,
    val updatedAt: Date,
): Serializable
