/*
 * A payment summary with a preformatted total, its line items, a name and an ISO 4217 currency
 * code.
 */
package za.co.d6.relay.data.network.responses

data class PaymentSummaryResponse(
    val total_amount_formatted: String,
    val items: List<PaymentSummaryItemResponse>,
    val name: String,
    val currency_iso_4217: String
)
