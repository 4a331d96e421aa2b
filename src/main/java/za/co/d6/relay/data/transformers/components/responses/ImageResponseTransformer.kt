/*
 * Maps an ImageResponseResponse to the domain ImageResponse, passing url first and thumbnail_url
 * second, both unchanged.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.ImageResponseResponse
import za.co.d6.relay.domain.models.components.responses.ImageResponse

class ImageResponseTransformer {
    companion object {
        fun toImageResponse(response: ImageResponseResponse): ImageResponse {
            return ImageResponse(response.url, response.thumbnail_url)
        }
    }
}
