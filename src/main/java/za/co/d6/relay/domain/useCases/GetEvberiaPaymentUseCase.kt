/*
 * Asks the payment repository for an Evberia payment id for one notice, an optional recipient and
 * a payment method. The fixed, itemised and open component lists are passed through with any null
 * list replaced by an empty one, so the repository always receives three non-null lists.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.EvberiaPaymentId
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent
import za.co.d6.relay.domain.repositories.PaymentRepository

/**
 * Requests a Evberia payment id for the chosen components and payment method.
 */
class GetEvberiaPaymentUseCase(
    private val paymentRepository: PaymentRepository
) {
    suspend fun getEvberiaPaymentId(
        noticeId: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>? = null,
        itemisedPaymentComponents: List<ItemisedPayForComponent>? = null,
        openPaymentComponents: List<OpenPayForComponent>? = null,
        paymentMethodId: UUID
    ): Result<EvberiaPaymentId> {
        // orEmpty makes leaving out a kind of component the same as sending an empty list of it;
        // for example, giving only fixed components sends two empty lists.
        return paymentRepository.getEvberiaPaymentId(
            id = noticeId,
            recipientId = recipientId,
            fixedPaymentComponents = fixedPaymentComponents.orEmpty(),
            itemisedPaymentComponents = itemisedPaymentComponents.orEmpty(),
            openPaymentComponents = openPaymentComponents.orEmpty(),
            paymentMethodId = paymentMethodId
        )
    }
}
