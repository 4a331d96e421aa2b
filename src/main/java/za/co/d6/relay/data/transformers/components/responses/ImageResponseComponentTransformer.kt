/*
 * Turns a network image response component into the domain model. Each recipient's answer is
 * converted through ImageResponseTransformer, and the remaining fields are copied unchanged.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.ImageResponseComponentResponse
import za.co.d6.relay.domain.models.components.responses.ImageResponseComponent

class ImageResponseComponentTransformer {
    companion object {

        fun toImageResponseComponent(imageResponseComponentResponse: ImageResponseComponentResponse): ImageResponseComponent {
            // The single answer per recipient is converted inside let. Collecting into a new
            // LinkedHashMap keeps the recipients in the response map's iteration order, and an
            // empty map yields an empty map.
            return ImageResponseComponent(
                imageResponseComponentResponse.answers_by_recipient_id.mapValuesTo(LinkedHashMap()) { it.value.let { ImageResponseTransformer.toImageResponse(
                    it
                ) } },
                imageResponseComponentResponse.required,
                imageResponseComponentResponse.title,
                imageResponseComponentResponse.num_recipients_answered,
                imageResponseComponentResponse.num_recipients_unanswered
            )
        }
    }
}
