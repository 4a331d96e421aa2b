/*
 * Holds an album's identifier, optional name and its media list, marked Serializable.
 */
package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.UUID

data class Album(val id: UUID, val name: String?, val medias: List<Media>) : Serializable
