/*
 * Describes a stored file by id, URL, name, MIME type, byte size and categories, all non-null.
 */
package za.co.d6.relay.domain.models.resources

import java.io.Serializable
import java.util.UUID

data class FileResource(
    val id: UUID,
    val url: String,
    val fileName: String,
    val mimeType: String,
    val bytes: Long,
    val categories: List<ResourceCategory>
) : Serializable
