/*
 * Pairs a UUID with a whole Long amount, so fractions cannot be expressed.
 */
package za.co.d6.relay.data.network.requests

import java.util.UUID

data class OpenPaymentComponentRequest(
    var id: UUID,
    var amount_smallest_unit: Long
)
