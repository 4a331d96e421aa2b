/*
 * Holds a UUID and an Int item count, neither checked here.
 */
package za.co.d6.relay.data.network.requests

import java.util.UUID

data class ItemisedPaymentComponentRequest(
    var id: UUID,
    var num_items: Int
)
