/*
 * Maps a FileResponseResponse to the domain FileResponse, passing file_url and file_mime_type
 * through unchanged and in that order.
 */
package za.co.d6.relay.data.transformers.components.responses

import za.co.d6.relay.data.network.responses.components.responses.FileResponseResponse
import za.co.d6.relay.domain.models.components.responses.FileResponse

class FileResponseTransformer {
    companion object {
        fun toFileResponse(response: FileResponseResponse): FileResponse {
            return FileResponse(response.file_url, response.file_mime_type)
        }
    }
}
