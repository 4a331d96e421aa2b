/*
 * Names an album by UUID; Java serialization also needs each MediaResponse to be serializable.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

data class AlbumResponse(
    val id: UUID,
    val name: String?,
    val medias: List<MediaResponse>
) : Serializable
