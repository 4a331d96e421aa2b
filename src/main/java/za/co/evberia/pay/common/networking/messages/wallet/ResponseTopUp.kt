/*
 * Holds the wallet and top-up record from one response; both fields can be reassigned.
 */
package za.co.evberia.pay.common.networking.messages.wallet

import za.co.evberia.pay.common.models.Topup
import za.co.evberia.pay.common.models.Wallet

data class ResponseTopUp(
        var wallet: Wallet,
        var topup: Topup
)
