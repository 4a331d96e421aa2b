/*
 * Turns a fixed pay-for component into the request body sent for it, copying only its id.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.requests.FixedPaymentComponentRequest
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent

class FixedPaymentComponentTransformer {
    companion object {
        fun toPaymentMethodRequest(component: FixedPayForComponent): FixedPaymentComponentRequest {
            return FixedPaymentComponentRequest(component.id)
        }
    }
}
