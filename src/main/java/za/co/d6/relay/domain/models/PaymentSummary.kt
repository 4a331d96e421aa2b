/*
 * Groups payment line items under a total that is already formatted as text; name and currency may
 * be null.
 */
package za.co.d6.relay.domain.models

data class PaymentSummary(
        val totalAmountFormatted: String,
        val items: List<PaymentSummaryItem>,
        val name: String?,
        val currencyIso4217: String?
)
