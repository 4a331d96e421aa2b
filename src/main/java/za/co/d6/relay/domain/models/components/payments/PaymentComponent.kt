/*
 * Serializable payment component that groups payments per recipient UUID in a LinkedHashMap, so
 * iteration follows insertion order.
 */
package za.co.d6.relay.domain.models.components.payments

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Both amount fields are nullable, and the paid and unpaid counts are stored values rather than
 * derived from the map.
 */
data class PaymentComponent(
    val id: UUID,
    val title: String,
    val type: String,
    val currencySymbol: String,
    val currencyIso4217: String,
    val amountSmallestUnit: Long?,
    val amountFormatted: String?,
    val paymentsByRecipients: LinkedHashMap<UUID, List<Payment>>,
    val numRecipientsPaid: Int,
    val numRecipientsUnpaid: Int,
): Serializable
