/*
 * Serializable image description with full, thumbnail and medium URLs, a name and MIME type that
 * may be null, and a flag for sharing and downloading.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class ImageComponent(
    val url: String,
    val thumbnailUrl: String,
    val mediumUrl: String,
    val fileName: String?,
    val mimeType: String?,
    val sharingDownloadingEnabled: Boolean
) : Serializable
