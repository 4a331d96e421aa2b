package za.co.evberia.pay.common.networking.messages.pay

import za.co.evberia.pay.common.models.Payment
import za.co.evberia.pay.common.models.Wallet

/**
 * Returns the wallet alongside its payments; the list may be empty.
 */
data class ResponseGetPayments(
        val wallet: Wallet,
        val payments: List<Payment>
)
