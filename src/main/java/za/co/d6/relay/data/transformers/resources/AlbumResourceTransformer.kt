/*
 * Builds an AlbumResource from an AlbumResourceResponse, converting each latest media with the
 * toMedia extension imported from AlbumTransformer and passing id, album_name and more_count
 * unchanged.
 */
package za.co.d6.relay.data.transformers.resources

import za.co.d6.relay.data.network.responses.resources.AlbumResourceResponse
import za.co.d6.relay.data.transformers.AlbumTransformer.Companion.toMedia
import za.co.d6.relay.domain.models.resources.AlbumResource

class AlbumResourceTransformer {
    companion object {
        /**
         * The converted media list keeps the response's order and size.
         */
        fun toAlbumResource(response: AlbumResourceResponse): AlbumResource {
            return AlbumResource(
                response.id,
                response.album_name,
                response.latest_medias.map { it.toMedia() },
                response.more_count
            )
        }
    }
}
