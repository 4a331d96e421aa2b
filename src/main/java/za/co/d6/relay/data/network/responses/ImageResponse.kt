/*
 * Carries an image's id, full and medium URLs and sharing flag; unlike the other responses here,
 * it implements Serializable.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

data class ImageResponse(
    val id: UUID,
    val url: String,
    val medium_url: String,
    val sharing_downloading_enabled: Boolean
) : Serializable
