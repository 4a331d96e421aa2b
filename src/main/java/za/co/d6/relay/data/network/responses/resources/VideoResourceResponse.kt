/*
 * A video resource: video id, its URL and a thumbnail URL.
 */
package za.co.d6.relay.data.network.responses.resources

import java.util.UUID

data class VideoResourceResponse(
    val id: UUID,
    val video_id: String,
    val url: String,
    val thumbnail_url: String
)
