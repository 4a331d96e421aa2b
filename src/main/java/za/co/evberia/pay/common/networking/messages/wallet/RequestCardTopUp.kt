/*
 * Holds a card top-up message with amount code, amount, card id and an optional payment id.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestCardTopUp(
    val topUpAmountCode: Int,
    val amount: Long,
    val cardId: String,
    val paymentId: String? = null
)
