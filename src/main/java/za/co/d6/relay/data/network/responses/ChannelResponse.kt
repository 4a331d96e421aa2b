/*
 * Carries one channel's identity and its subscribe, create and publish flags.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

/**
 * Only is_subscribed is var, so it can change in place; can_create and can_publish may be null.
 */
data class ChannelResponse(
    val id: UUID,
    val name: String,
    val can_subscribe: Boolean,
    var is_subscribed: Boolean,
    val can_create: Boolean?,
    val can_publish: Boolean?
) : Serializable
