/*
 * Builds the domain ChoiceResponseComponent from its network form. Each option is converted
 * through ResponseOptionComponentTransformer, and the other fields are copied by position.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.ChoiceResponseComponentResponse
import za.co.d6.relay.domain.models.components.responses.ChoiceResponseComponent

class ChoiceResponseComponentTransformer {
    companion object {

        fun toChoiceResponseComponent(choiceResponseComponentResponse: ChoiceResponseComponentResponse): ChoiceResponseComponent{
            // List.map keeps the options' order and count, so an empty options list gives an empty
            // list. An exception thrown while converting any one option propagates out of this
            // call.
            return ChoiceResponseComponent(
                choiceResponseComponentResponse.single_selection,
                choiceResponseComponentResponse.options.map{ ResponseOptionComponentTransformer.toResponseOption(it) },
                choiceResponseComponentResponse.required,
                choiceResponseComponentResponse.title,
                choiceResponseComponentResponse.num_recipients_answered,
                choiceResponseComponentResponse.num_recipients_unanswered
            )
        }
    }
}
