/*
 * Holds the amount, card id and parent origin for a 3-D Secure check.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class RequestCheck3dSecure(
    val amount: Long,
    val cardId: String,
    val parentOrigin: String
)
