/*
 * One summary line: a title, an optional subtitle and an amount kept as formatted text.
 */
package za.co.d6.relay.domain.models

data class PaymentSummaryItem(val title: String, val subtitle: String?, val amountFormatted: String)
