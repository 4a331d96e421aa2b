/*
 * Serializable YouTube video reference that holds both the video ID and its URL.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class YoutubeComponent(
    val videoId: String,
    val url: String
) : Serializable
