package za.co.d6.relay.data.network.requests

import java.util.UUID

/**
 * A fixed payment component carries only its id; the amount is set by the server.
 */
data class FixedPaymentComponentRequest(
    var id: UUID
)
