/*
 * Holds a generic component: a UUID id, a type string and an attribute map whose values have no
 * declared type, so readers must cast them.
 */
package za.co.d6.relay.data.network.responses.components

import java.util.UUID

data class ComponentResponse(val id: UUID, val type: String, val attributes: HashMap<String, *>)
