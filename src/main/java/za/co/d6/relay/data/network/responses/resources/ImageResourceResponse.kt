/*
 * An image resource with three URLs (full, medium, thumbnail); file name, MIME type and size may
 * be absent.
 */
package za.co.d6.relay.data.network.responses.resources

import java.util.UUID

data class ImageResourceResponse(
    val id: UUID,
    val url: String,
    val medium_url: String,
    val thumbnail_url: String,
    val file_name: String?,
    val mime_type: String?,
    val sharing_downloading_enabled: Boolean,
    val bytes: Long?
)
