/*
 * Turns an itemised pay-for component into its request body: the component id plus its numItems
 * count, passed unchanged.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.requests.ItemisedPaymentComponentRequest
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent

class ItemisedPaymentComponentTransformer {
    companion object {
        fun toPaymentMethodRequest(component: ItemisedPayForComponent): ItemisedPaymentComponentRequest {
            return ItemisedPaymentComponentRequest(component.id, component.numItems)
        }
    }
}
