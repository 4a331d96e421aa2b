/*
 * Holds component UUIDs alongside payment method names kept as plain strings.
 */
package za.co.d6.relay.data.network.requests

import java.util.UUID

data class GetPaymentMethodsRequest(
    var component_ids: List<UUID>,
    var payment_methods: List<String>
)
