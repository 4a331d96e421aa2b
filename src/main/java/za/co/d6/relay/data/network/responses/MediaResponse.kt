package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

/**
 * One item of an album; attributes describe the image.
 */
data class MediaResponse(
    val id: UUID,
    val type: String,
    val attributes: ImageResponse
) : Serializable
