/*
 * Identifies a payment method by id, with its type, name and currency code.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class PaymentMethod(val id: UUID, val type: String, val name: String, val currencyIso4217: String)
