package za.co.d6.relay.data.network.requests

import com.google.gson.JsonObject
import java.util.UUID

/**
 * Each component is a JSON object with a "type" key and that type's attributes.
 */
data class CreateNoticeRequest(
    var community_id: UUID,
    var channel_ids: List<UUID>?,
    var title: String,
    var components: ArrayList<JsonObject>
)
