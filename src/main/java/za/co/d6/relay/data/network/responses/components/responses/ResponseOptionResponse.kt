/*
 * One choice option with, for each recipient ID, whether that recipient selected it.
 */
package za.co.d6.relay.data.network.responses.components.responses

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID

/**
 * All its field types are themselves serializable.
 */
data class ResponseOptionResponse
        (
        val id: UUID,
        val option: String,
        val selected_by_recipient_id: LinkedHashMap<UUID, Boolean>
) : Serializable
