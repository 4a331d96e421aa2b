/*
 * Pay-for variant whose item count is mutable after construction.
 */
package za.co.d6.relay.domain.models.components.payments

import java.util.UUID

data class ItemisedPayForComponent(
    val id: UUID,
    var numItems: Int,
) : BasePayForComponent()
