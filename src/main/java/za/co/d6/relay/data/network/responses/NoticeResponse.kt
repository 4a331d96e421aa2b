/*
 * Describes one notice with its community details, content components, read and important flags.
 * Recipients may be null rather than an empty list, and timestamps stay as raw strings that are
 * not parsed into dates.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID
import za.co.d6.relay.data.network.responses.components.ComponentResponse

data class NoticeResponse(
    val hash: String,
    val notice_id: UUID,
    val community_id: UUID,
    val community_name: String,
    val community_image: String,
    val title: String,
    val components: List<ComponentResponse>,
    val is_read: Boolean,
    val important: Boolean,
    val recipients: List<RecipientResponse>?,
    val created_at: String,
    val updated_at: String
)
