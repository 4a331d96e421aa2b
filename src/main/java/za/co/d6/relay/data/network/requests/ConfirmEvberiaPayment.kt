package za.co.d6.relay.data.network.requests

import java.util.UUID

/**
 * Body for confirming an Evberia payment; recipient_id is added by the repository when known.
 */
data class ConfirmEvberiaPayment(
    var payment_method_id: UUID,
    var payment_id: UUID
)
