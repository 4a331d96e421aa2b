/*
 * Wraps the single top-up fee, read as a Double, from a response.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class ResponseGetTopUpFee(
        val topUpFee: Double
)
