/*
 * Holds a top-up amount code, the amount and an optional payment id.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestInstantEftTopUp(val topUpAmountCode: Int, val amount: Long, val paymentId: String? = null)
