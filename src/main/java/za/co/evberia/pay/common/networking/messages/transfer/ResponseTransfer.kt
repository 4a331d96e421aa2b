/*
 * Pairs one Wallet with a single Transfer, where ResponseGetTransfers carries a list instead.
 */
package za.co.evberia.pay.common.networking.messages.transfer

import za.co.evberia.pay.common.models.Transfer
import za.co.evberia.pay.common.models.Wallet

data class ResponseTransfer(
        val wallet: Wallet,
        val transfer: Transfer
)
