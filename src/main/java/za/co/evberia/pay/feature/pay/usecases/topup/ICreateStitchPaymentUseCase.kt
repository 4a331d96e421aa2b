/*
 * Creates a Stitch payment for an amount by sending a RequestCreateStitchPayment through
 * TopUpRepository. It then copies the reply's paymentRequestId and url into a StitchPayment.
 */
package za.co.evberia.pay.feature.pay.usecases.topup

import za.co.evberia.pay.common.models.StitchPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestCreateStitchPayment
import za.co.evberia.pay.common.repositories.TopUpRepository

interface ICreateStitchPaymentUseCase {
    /**
     * paymentId is optional and is passed into the request unchanged, null included.
     */
    suspend operator fun invoke(amount: Long, paymentId: String? = null): StitchPayment

    class Impl(private val topUpRepo: TopUpRepository) : ICreateStitchPaymentUseCase {
        override suspend operator fun invoke(amount: Long, paymentId: String?): StitchPayment {
            val payment = topUpRepo.createStitchPayment(RequestCreateStitchPayment(amount, paymentId))

            return StitchPayment(payment.paymentRequestId, payment.url)
        }
    }
}
