/*
 * Wraps the payment id and environment of the response into the domain EvberiaPaymentId, both
 * passed through unchanged.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.EvberiaPaymentIdResponse
import za.co.d6.relay.domain.models.EvberiaPaymentId

class EvberiaPaymentIdTransformer {
    companion object {
        fun toEvberiaPaymentId(response: EvberiaPaymentIdResponse): EvberiaPaymentId {
            return EvberiaPaymentId(response.payment_id, response.environment)
        }
    }
}
