/*
 * Describes an album by id, nullable name, latest media and a further count; serializing it also
 * serializes each Media.
 */
package za.co.d6.relay.domain.models.resources

import java.io.Serializable
import java.util.UUID

import za.co.d6.relay.domain.models.Media

data class AlbumResource(
    val id: UUID,
    val albumName: String?,
    val latestMedias: List<Media>,
    val moreCount: Int
) : Serializable
