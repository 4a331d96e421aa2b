/*
 * Maps a TextComponentResponse to a TextComponent, carrying over text and media_type unchanged;
 * the transformer adds no formatting or validation.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.TextComponentResponse
import za.co.d6.relay.domain.models.components.TextComponent

class TextComponentTransformer {
    companion object {
        fun toTextComponent(textComponentResponse: TextComponentResponse): TextComponent {
            return TextComponent(textComponentResponse.text, textComponentResponse.media_type)
        }
    }
}
