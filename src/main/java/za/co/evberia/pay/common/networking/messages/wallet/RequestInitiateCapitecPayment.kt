/*
 * Carries the amount, trace id and a payment id that defaults to null.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestInitiateCapitecPayment(val amount: Long, val traceId: String, val paymentId: String? = null)
