package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.PaymentRepository

/**
 * Passes payment confirmation straight to the repository; evberiaPaymentId may be null and is
 * forwarded unchanged.
 */
class ConfirmEvberiaPaymentUseCase(private val paymentRepository: PaymentRepository) {
    suspend fun confirmEvberiaPayment(
        noticeId: UUID,
        recipientId: UUID?,
        paymentMethodId: UUID,
        paymentId: UUID?,
    ): Result<Boolean> {
        return paymentRepository.confirmEvberiaPayment(
            id = noticeId,
            recipientId = recipientId,
            paymentMethodId = paymentMethodId,
            evberiaPaymentId = paymentId!!
        )
    }
}
