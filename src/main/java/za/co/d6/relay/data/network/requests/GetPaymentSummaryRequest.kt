/*
 * Holds the same three component lists as the payment-id request, but carries no payment method
 * id.
 */
package za.co.d6.relay.data.network.requests

data class GetPaymentSummaryRequest(
    var fixed_payment_components: List<FixedPaymentComponentRequest>,
    var itemised_payment_components: List<ItemisedPaymentComponentRequest>,
    var open_payment_components: List<OpenPaymentComponentRequest>
)
