/*
 * Holds a payment id as a UUID together with an environment string.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class EvberiaPaymentIdResponse(val payment_id: UUID, val environment: String)
