/*
 * Suspending contract for paying against fixed, itemised and open payment components: summarising
 * them, listing payment methods, obtaining an Evberia payment id, confirming it, and fetching an
 * access key. getEvberiaPaymentId takes the same component lists as the summary, plus the chosen
 * payment method id.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.PaymentMethod
import za.co.d6.relay.domain.models.PaymentSummary
import za.co.d6.relay.domain.models.EvberiaPaymentId
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent

interface PaymentRepository {
    /**
     * Takes the three component kinds as separate lists. recipientId is nullable here and in every
     * other call that takes it.
     */
    suspend fun getPaymentSummary(
        id: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>,
        itemisedPaymentComponents: List<ItemisedPayForComponent>,
        openPaymentComponents: List<OpenPayForComponent>
    ): Result<PaymentSummary>
    /**
     * Methods are narrowed by component ids and method-name strings, not by full component
     * objects.
     */
    suspend fun getPaymentMethods(
        id: UUID,
        recipientId: UUID?,
        componentIds: List<UUID>,
        paymentMethods: List<String>
    ): Result<List<PaymentMethod>>
    suspend fun getEvberiaPaymentId(
        id: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>,
        itemisedPaymentComponents: List<ItemisedPayForComponent>,
        openPaymentComponents: List<OpenPayForComponent>,
        paymentMethodId: UUID
    ): Result<EvberiaPaymentId>
    /**
     * Confirmation needs the Evberia payment id returned by getEvberiaPaymentId together with the
     * same payment method id.
     */
    suspend fun confirmEvberiaPayment(
        id: UUID,
        recipientId: UUID?,
        paymentMethodId: UUID,
        evberiaPaymentId: UUID
    ): Result<Boolean>
    /**
     * The key is nullable, so a successful Result can still hold no key.
     */
    suspend fun getAccessKey(): Result<String?>
}
