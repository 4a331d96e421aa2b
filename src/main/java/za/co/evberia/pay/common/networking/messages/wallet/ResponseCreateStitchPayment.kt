/*
 * Carries the payment request id and URL returned when a payment is created.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class ResponseCreateStitchPayment(
    val paymentRequestId: String,
    val url: String
)
