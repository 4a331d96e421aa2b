/*
 * Transfer request holding the destination wallet id, a label and the amount in cents.
 */
package za.co.evberia.pay.common.networking.messages.transfer

data class RequestExecuteTransfer(
        val toWalletId: String,
        val label: String,
        val amountInCents: Long
)
