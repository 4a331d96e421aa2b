/*
 * One option of a choice component: its id, label text, and per-recipient selection flags kept in
 * insertion order.
 */
package za.co.d6.relay.domain.models.components.responses

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.UUID

data class ResponseOption(
    val id : UUID,
    val option : String,
    val selectedByRecipientId : LinkedHashMap<UUID, Boolean>
) : Serializable
