/*
 * Converts an album component response into an AlbumComponent, keeping the album name and
 * more_count and wrapping each latest media as a MediaComponent.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.AlbumComponentResponse
import za.co.d6.relay.domain.models.components.AlbumComponent
import za.co.d6.relay.domain.models.components.MediaComponent

class AlbumComponentTransformer {
    companion object {
        /**
         * Each media's attributes become an ImageComponent, as the album views expect.
         */
        fun toAlbumComponent(response: AlbumComponentResponse): AlbumComponent {
            return AlbumComponent(
                response.album_name,
                response.latest_medias.map {
                    // Only latest_medias is converted; any further items are not loaded here, only
                    // counted in more_count.
                    MediaComponent(it.id, it.type, ImageComponentTransformer.toImageComponent(it.attributes))
                },
                response.more_count
            )
        }
    }
}
