/*
 * A file resource with its download details and the resource categories it is filed under.
 */
package za.co.d6.relay.data.network.responses.resources

import java.util.UUID

data class FileResourceResponse(
    val id: UUID,
    val url: String,
    val file_name: String,
    val mime_type: String,
    val bytes: Long,
    val categories: List<ResourceCategoryResponse>
)
