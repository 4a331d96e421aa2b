/*
 * Pay-for variant that carries only an identifier, with no amount.
 */
package za.co.d6.relay.domain.models.components.payments

import java.util.UUID

data class FixedPayForComponent(
    val id: UUID,
) : BasePayForComponent()
