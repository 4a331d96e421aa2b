/*
 * A region's name, with an id that may be null.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class RegionResponse(val id: UUID?, val name: String)
