/*
 * One summary line with a title, an optional subtitle and an amount already formatted as text.
 */
package za.co.d6.relay.data.network.responses

data class PaymentSummaryItemResponse(
    val title: String,
    val subtitle: String?,
    val amount_formatted: String
)
