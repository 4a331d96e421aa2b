/*
 * Maps a FileResourceResponse to a FileResource, passing the file fields unchanged and building a
 * ResourceCategory from each category's id and name.
 */
package za.co.d6.relay.data.transformers.resources

import za.co.d6.relay.data.network.responses.resources.FileResourceResponse
import za.co.d6.relay.domain.models.resources.FileResource
import za.co.d6.relay.domain.models.resources.ResourceCategory

class FileResourceTransformer {
    companion object {
        fun toFileResource(response: FileResourceResponse): FileResource {
            // Categories keep their order, and an empty list stays empty.
            return FileResource(
                response.id,
                response.url,
                response.file_name,
                response.mime_type,
                response.bytes,
                response.categories.map { ResourceCategory(it.id, it.name) }
            )
        }
    }
}
