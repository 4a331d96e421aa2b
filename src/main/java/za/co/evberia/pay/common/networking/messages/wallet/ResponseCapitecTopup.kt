/*
 * Pairs a wallet and a topup with a raw integer consent status, which consentStatus turns into an
 * enum value each time it is read.
 */
package za.co.evberia.pay.common.networking.messages.wallet

import za.co.evberia.pay.common.models.Topup
import za.co.evberia.pay.common.models.Wallet

data class ResponseCapitecTopup(
    val wallet: Wallet,
    val topup: Topup,
    val accepted: Int
) {
    val consentStatus: ConsentResponseAcceptedStates
        get() = ConsentResponseAcceptedStates.fromValue(accepted)

    enum class ConsentResponseAcceptedStates {
        Accepted,
        Declined,
        Timeout,
        Processing;

        companion object {
            /**
             * Maps 0, 1 and 2 to Accepted, Declined and Timeout, and any other value, such as -1
             * or 3, to Processing.
             */
            fun fromValue(value: Int): ConsentResponseAcceptedStates = when (value) {
                0 -> Accepted
                1 -> Declined
                2 -> Timeout
                else -> Processing
            }
        }
    }
}
