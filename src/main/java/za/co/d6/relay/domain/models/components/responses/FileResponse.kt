/*
 * Pairs an uploaded file's URL with its MIME type; either may be null.
 */
package za.co.d6.relay.domain.models.components.responses

import java.io.Serializable

data class FileResponse(
    val fileUrl : String?,
    val fileMimeType : String?
) : Serializable
