package za.co.d6.relay.domain.useCases

import za.co.d6.relay.domain.repositories.PaymentRepository

/**
 * The key the payment SDK is started with.
 */
class GetAccessKeyUseCase(private val paymentRepository: PaymentRepository) {
    /**
     * A successful Result may still hold a null key.
     */
    suspend fun getAccessKey(): Result<String?> = paymentRepository.getAccessKey()
}
