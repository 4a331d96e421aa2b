/*
 * Serializable data class holding a video's UUID, video id, URL and thumbnail URL.
 */
package za.co.d6.relay.domain.models.resources

import java.io.Serializable
import java.util.UUID

data class VideoResource(
    val id: UUID,
    val videoId: String,
    val url: String,
    val thumbnailUrl: String
): Serializable
