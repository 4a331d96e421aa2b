/*
 * Locations of one recipient's submitted image and its thumbnail; either may be null.
 */
package za.co.d6.relay.data.network.responses.components.responses

data class ImageResponseResponse
        (
        val url: String?,
        val thumbnail_url: String?
)
