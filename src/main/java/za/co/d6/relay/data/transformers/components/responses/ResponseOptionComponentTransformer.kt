/*
 * Maps a ResponseOptionResponse to a ResponseOption, passing id, option and
 * selected_by_recipient_id through unchanged and in constructor order.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.ResponseOptionResponse
import za.co.d6.relay.domain.models.components.responses.ResponseOption

class ResponseOptionComponentTransformer {
    companion object {
        fun toResponseOption(response: ResponseOptionResponse): ResponseOption {
            return ResponseOption(response.id, response.option, response.selected_by_recipient_id)
        }
    }
}
