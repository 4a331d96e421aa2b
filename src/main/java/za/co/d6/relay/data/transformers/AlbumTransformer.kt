/*
 * Turns album and media responses into the domain Album and Media; every media goes through
 * toMedia, which keeps only the image's id, URL, medium URL and sharing flag.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.AlbumResponse
import za.co.d6.relay.data.network.responses.MediaResponse
import za.co.d6.relay.domain.models.Album
import za.co.d6.relay.domain.models.Image
import za.co.d6.relay.domain.models.Media

class AlbumTransformer {
    companion object {
        /**
         * The album's name and its medias carry over in their original order.
         */
        fun AlbumResponse.toAlbum(): Album = Album(id, name, medias.map { it.toMedia() })

        /**
         * The media's attributes become a domain Image.
         */
        fun MediaResponse.toMedia(): Media = Media(
            id,
            type,
            Image(attributes.id, attributes.url, attributes.medium_url, attributes.sharing_downloading_enabled)
        )
    }
}
