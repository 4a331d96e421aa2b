/*
 * Starts a Capitec payment by wrapping the amount, traceId and optional paymentId in a
 * RequestInitiateCapitecPayment for TopUpRepository.
 */
package za.co.evberia.pay.feature.pay.usecases.topup

import za.co.evberia.pay.common.networking.messages.wallet.RequestInitiateCapitecPayment
import za.co.evberia.pay.common.repositories.TopUpRepository

interface IInitiateCapitecPaymentUseCase {
    suspend operator fun invoke(amount: Long, traceId: String, paymentId: String? = null)

    class Impl(private val topUpRepo: TopUpRepository) : IInitiateCapitecPaymentUseCase {
        override suspend operator fun invoke(
            amount: Long,
            traceId: String,
            paymentId: String?
        ) {
            // The repository's reply is discarded, so a caller learns nothing from this call
            // beyond any exception it throws.
            topUpRepo.initiateCapitecPayment(RequestInitiateCapitecPayment(amount, traceId, paymentId))
        }
    }
}
