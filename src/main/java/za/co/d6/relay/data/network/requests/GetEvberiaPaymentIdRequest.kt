/*
 * Holds the fixed, itemised and open payment component lists together with the chosen payment
 * method id as a UUID.
 */
package za.co.d6.relay.data.network.requests

import java.util.UUID

data class GetEvberiaPaymentIdRequest(
    var fixed_payment_components: List<FixedPaymentComponentRequest>,
    var itemised_payment_components: List<ItemisedPaymentComponentRequest>,
    var open_payment_components: List<OpenPaymentComponentRequest>,
    var payment_method_id: UUID
)
