/*
 * Requests a payment summary for a notice and an optional recipient from the payment repository,
 * forwarding the fixed, itemised and open component lists with any null list turned into an empty
 * one. It takes the same component arguments as the Evberia payment id request, but no payment
 * method.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.PaymentSummary
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent
import za.co.d6.relay.domain.repositories.PaymentRepository

class GetPaymentSummaryUseCase(
    private val paymentRepository: PaymentRepository
) {
    suspend fun getPaymentSummary(
        noticeId: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>? = null,
        itemisedPaymentComponents: List<ItemisedPayForComponent>? = null,
        openPaymentComponents: List<OpenPayForComponent>? = null
    ): Result<PaymentSummary> {
        // A call with only itemised components sends empty fixed and open lists.
        return paymentRepository.getPaymentSummary(
            id = noticeId,
            recipientId = recipientId,
            fixedPaymentComponents = fixedPaymentComponents.orEmpty(),
            itemisedPaymentComponents = itemisedPaymentComponents.orEmpty(),
            openPaymentComponents = openPaymentComponents.orEmpty()
        )
    }
}
