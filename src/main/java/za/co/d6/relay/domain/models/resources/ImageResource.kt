/*
 * Describes an image with three URLs and a sharing flag; only fileName, mimeType and bytes may be
 * null.
 */
package za.co.d6.relay.domain.models.resources

import java.io.Serializable
import java.util.UUID

data class ImageResource(
    val id: UUID,
    val url: String,
    val mediumUrl: String,
    val thumbnailUrl: String,
    val fileName: String?,
    val mimeType: String?,
    val sharingDownloadingEnabled: Boolean,
    val bytes: Long?
) : Serializable
