/*
 * Maps a network text response component to its domain model by copying five fields by position,
 * with the answers map passed on unconverted.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.TextResponseComponentResponse
import za.co.d6.relay.domain.models.components.responses.TextResponseComponent

class TextResponseComponentTransformer {
    companion object {
        fun toTextResponseComponent(textResponseComponentResponse: TextResponseComponentResponse): TextResponseComponent{
            // The argument order must follow the TextResponseComponent constructor, because values
            // are matched by position and not by name.
            return TextResponseComponent(
                textResponseComponentResponse.answers_by_recipient_id,
                textResponseComponentResponse.required,
                textResponseComponentResponse.title,
                textResponseComponentResponse.num_recipients_answered,
                textResponseComponentResponse.num_recipients_unanswered
            )
        }
    }
}
