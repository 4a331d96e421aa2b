/*
 * Turns a network file response component into the domain model. Each recipient's answer is
 * converted with FileResponseTransformer, and the remaining fields are copied as they are.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.FileResponseComponentResponse
import za.co.d6.relay.domain.models.components.responses.FileResponseComponent

class FileResponseComponentTransformer {
    companion object {

        fun toFileResponseComponent(fileResponseComponentResponse: FileResponseComponentResponse): FileResponseComponent {
            // Each map value holds one answer per recipient and is converted on its own. Using
            // mapValuesTo with a new LinkedHashMap keeps the keys in the source map's iteration
            // order.
            return FileResponseComponent(
                fileResponseComponentResponse.answers_by_recipient_id.mapValuesTo(LinkedHashMap()) { it.value.let { FileResponseTransformer.toFileResponse(
                    it
                ) } },
                fileResponseComponentResponse.required,
                fileResponseComponentResponse.title,
                fileResponseComponentResponse.num_recipients_answered,
                fileResponseComponentResponse.num_recipients_unanswered
            )
        }
    }
}
