/*
 * Builds an ImageComponent from an ImageComponentResponse, encoding its three URLs and copying
 * file name, MIME type and sharing flag as they are.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.ImageComponentResponse
import za.co.d6.relay.data.transformers.URLTransformer
import za.co.d6.relay.domain.models.components.ImageComponent

class ImageComponentTransformer {

    companion object {
        fun toImageComponent(imageComponentResponse: ImageComponentResponse): ImageComponent {
            // Each encodeURL result is forced non-null, so a null there throws and toComponent
            // turns the whole image into null.
            return ImageComponent(
                URLTransformer.encodeURL(imageComponentResponse.url)!!,
                URLTransformer.encodeURL(imageComponentResponse.thumbnail_url)!!,
                URLTransformer.encodeURL(imageComponentResponse.medium_url)!!,
                imageComponentResponse.file_name,
                imageComponentResponse.mime_type,
                imageComponentResponse.sharing_downloading_enabled
            )
        }
    }
}
