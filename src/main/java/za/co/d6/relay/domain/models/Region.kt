/*
 * A named region whose id is nullable, so a region can exist without one.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class Region(val id: UUID?, val name: String)
