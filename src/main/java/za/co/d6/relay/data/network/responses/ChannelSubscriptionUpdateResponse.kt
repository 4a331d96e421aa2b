/*
 * Bundles a community's name and image with its channel list, a subscription flag and timestamps.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Serializable, and its ChannelResponse items are Serializable as well.
 */
data class ChannelSubscriptionUpdateResponse(
    val id: UUID,
    val community_name: String,
    val community_image: String,
    val is_subscription: Boolean,
    val channels: List<ChannelResponse>,
    val created_at: Date,
    val updated_at: Date
) : Serializable
