/*
 * Pairs a contact id with a wallet id in one response.
 */
package za.co.evberia.pay.common.networking.messages.transfer

data class ResponseContact(
        val walletId: String,
        val contactId: String
)
