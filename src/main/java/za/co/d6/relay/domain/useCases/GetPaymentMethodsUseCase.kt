/*
 * Lists payment methods for a notice and an optional recipient, passing component ids and payment
 * types to the repository with null lists replaced by empty ones.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.PaymentMethod
import za.co.d6.relay.domain.repositories.PaymentRepository

class GetPaymentMethodsUseCase(private val paymentRepository: PaymentRepository) {
    suspend fun getPaymentMethods(
        noticeId: UUID,
        recipientId: UUID?,
        componentIds: List<UUID>? = null,
        paymentTypes: List<String>? = null
    ): Result<List<PaymentMethod>> {
        // The caller's paymentTypes becomes the repository's paymentMethods argument.
        return paymentRepository.getPaymentMethods(
            id = noticeId,
            recipientId = recipientId,
            componentIds = componentIds.orEmpty(),
            paymentMethods = paymentTypes.orEmpty()
        )
    }
}
