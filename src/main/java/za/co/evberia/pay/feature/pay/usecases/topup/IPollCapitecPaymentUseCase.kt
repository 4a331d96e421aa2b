/*
 * Asks TopUpRepository for the state of a Capitec payment, given its amount, traceId and optional
 * paymentId. It maps the reply's wallet, topup and consentStatus into a CapitecTopup, and it takes
 * the same arguments as IInitiateCapitecPaymentUseCase.
 */
package za.co.evberia.pay.feature.pay.usecases.topup

import za.co.evberia.pay.common.models.CapitecTopup
import za.co.evberia.pay.common.networking.messages.wallet.RequestPollCapitecPayment
import za.co.evberia.pay.common.repositories.TopUpRepository

interface IPollCapitecPaymentUseCase {
    suspend operator fun invoke(
        amount: Long,
        traceId: String,
        paymentId: String? = null
    ): CapitecTopup

    class Impl(private val topUpRepo: TopUpRepository) : IPollCapitecPaymentUseCase {
        override suspend operator fun invoke(
            amount: Long,
            traceId: String,
            paymentId: String?
        ): CapitecTopup {
            // Each invoke makes exactly one repository call, so any repeated polling is up to the
            // caller.
            val topup = topUpRepo.pollCapitecPayment(
                RequestPollCapitecPayment(
                    amount, traceId, paymentId
                )
            )

            return CapitecTopup(topup.wallet, topup.topup, topup.consentStatus)
        }
    }
}
