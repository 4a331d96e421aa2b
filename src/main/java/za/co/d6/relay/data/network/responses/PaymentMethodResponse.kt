/*
 * Describes a payment method by id, type string, name and ISO 4217 currency code.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class PaymentMethodResponse(
    val id: UUID,
    val type: String,
    val name: String,
    val currency_iso_4217: String
)
