/*
 * Turns a FileComponentResponse into a domain FileComponent, passing url, file_name, mime_type and
 * bytes through unchanged.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.FileComponentResponse
import za.co.d6.relay.domain.models.components.FileComponent

class FileComponentTransformer {
    companion object {
        fun toFileComponent(fileComponentResponse: FileComponentResponse): FileComponent {
            // The arguments are positional, so their order must match FileComponent's constructor
            // parameters.
            return FileComponent(
                fileComponentResponse.url,
                fileComponentResponse.file_name,
                fileComponentResponse.mime_type,
                fileComponentResponse.bytes
            )
        }
    }
}
