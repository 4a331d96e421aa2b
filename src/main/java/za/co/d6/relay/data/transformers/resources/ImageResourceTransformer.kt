/*
 * Maps an ImageResourceResponse to an ImageResource, passing all eight fields through unchanged,
 * including the three image URLs and the sharing_downloading_enabled flag.
 */
package za.co.d6.relay.data.transformers.resources

import za.co.d6.relay.data.network.responses.resources.ImageResourceResponse
import za.co.d6.relay.domain.models.resources.ImageResource

class ImageResourceTransformer {
    companion object {
        fun toImageResource(response: ImageResourceResponse): ImageResource {
            // The arguments are positional, so keep this order in step with ImageResource's
            // constructor.
            return ImageResource(
                response.id,
                response.url,
                response.medium_url,
                response.thumbnail_url,
                response.file_name,
                response.mime_type,
                response.sharing_downloading_enabled,
                response.bytes
            )
        }
    }
}
