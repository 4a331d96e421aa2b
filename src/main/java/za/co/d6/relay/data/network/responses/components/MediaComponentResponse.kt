package za.co.d6.relay.data.network.responses.components

import java.util.UUID

/**
 * One media of an album component; attributes describe the image.
 */
class MediaComponentResponse(val id: UUID,
                             val type: String,
                             val attributes: ImageComponentResponse)
