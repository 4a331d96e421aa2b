/*
 * Holds one resource record linked to a notice, with an open-typed attributes map and string
 * timestamps.
 */
package za.co.d6.relay.data.network.responses.resources

import java.util.HashMap
import java.util.UUID

data class ResourceResponse(
    val id: UUID,
    val notice_id: UUID,
    val notice_title: String?,
    val community_image: String?,
    val type: String,
    val attributes: HashMap<String, *>,
    val created_at: String,
    val updated_at: String
)
