/*
 * Album resource: the same shape as AlbumComponentResponse, but with an id and full MediaResponse
 * items.
 */
package za.co.d6.relay.data.network.responses.resources

import java.util.UUID
import za.co.d6.relay.data.network.responses.MediaResponse

data class AlbumResourceResponse(
    val id: UUID,
    val album_name: String?,
    val latest_medias: List<MediaResponse>,
    val more_count: Int
)
