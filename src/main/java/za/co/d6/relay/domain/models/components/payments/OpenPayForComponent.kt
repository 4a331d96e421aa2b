/*
 * Pay-for variant whose Long amount is mutable after construction.
 */
package za.co.d6.relay.domain.models.components.payments

import java.util.UUID

data class OpenPayForComponent(
    val id: UUID,
    var amountSmallestUnit: Long,
) : BasePayForComponent()
