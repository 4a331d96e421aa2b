/*
 * Carries only the payment request id that identifies the payment to complete.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestCompleteStitchPayment(val paymentRequestId: String)
