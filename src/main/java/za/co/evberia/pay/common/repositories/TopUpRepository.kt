package za.co.evberia.pay.common.repositories

import za.co.evberia.pay.common.networking.messages.wallet.RequestCreateStitchPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestInitiateCapitecPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestPollCapitecPayment
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCapitecTopup
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCreateStitchPayment

/**
 * Top-up calls used by the top-up use cases; a failing call throws.
 */
interface TopUpRepository {
    suspend fun createStitchPayment(request: RequestCreateStitchPayment): ResponseCreateStitchPayment

    suspend fun initiateCapitecPayment(request: RequestInitiateCapitecPayment)

    suspend fun pollCapitecPayment(request: RequestPollCapitecPayment): ResponseCapitecTopup
}
