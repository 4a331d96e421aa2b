/*
 * Turns an open pay-for component into its request body: the id and the amount in smallest units,
 * e.g. 1050 for 10.50.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.requests.OpenPaymentComponentRequest
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent

class OpenPaymentComponentTransformer {
    companion object {
        fun toPaymentMethodRequest(component: OpenPayForComponent): OpenPaymentComponentRequest {
            return OpenPaymentComponentRequest(component.id, component.amountSmallestUnit)
        }
    }
}
