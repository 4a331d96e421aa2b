/*
 * Holds an image answer's full-size URL and thumbnail URL, both nullable.
 */
package za.co.d6.relay.domain.models.components.responses

import java.io.Serializable

data class ImageResponse(
    val url : String?,
    val thumbnailUrl : String?
) : Serializable
