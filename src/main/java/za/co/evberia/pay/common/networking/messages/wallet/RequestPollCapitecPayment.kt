/*
 * Carries the same three fields as the initiate message, here used for polling.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestPollCapitecPayment(
    val amount: Long,
    val traceId: String,
    val paymentId: String? = null
)
