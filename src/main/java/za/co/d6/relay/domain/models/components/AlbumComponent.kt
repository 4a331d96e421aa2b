/*
 * Describes an album by an optional name, a list of MediaComponent entries and a separate integer
 * count.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class AlbumComponent(
    val albumName: String?,
    val latestMedias: List<MediaComponent>,
    val moreCount: Int
) : Serializable
