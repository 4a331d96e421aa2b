/*
 * Maps a network boolean response component to its domain model by copying five fields by
 * position, with the answers map passed on unconverted.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.BooleanResponseComponentResponse
import za.co.d6.relay.domain.models.components.responses.BooleanResponseComponent

class BooleanResponseComponentTransformer {
    companion object {

        fun toBooleanResponseComponent(booleanResponseComponentResponse: BooleanResponseComponentResponse): BooleanResponseComponent{
            // Arguments are positional, so their order must match the BooleanResponseComponent
            // constructor. If two parameters share a type, a mismatch would still compile but
            // would swap their values.
            return BooleanResponseComponent(
                booleanResponseComponentResponse.answers_by_recipient_id,
                booleanResponseComponentResponse.required,
                booleanResponseComponentResponse.title,
                booleanResponseComponentResponse.num_recipients_answered,
                booleanResponseComponentResponse.num_recipients_unanswered
            )
        }
    }
}
