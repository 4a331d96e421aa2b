/*
 * Carries an amount, with a payment id that defaults to null.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestCreateStitchPayment(val amount: Long, val paymentId: String? = null)
