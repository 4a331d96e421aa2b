/*
 * Describes a channel subscription change for one community as a Message, with the affected
 * channels and a subscription flag.
 */
package za.co.d6.relay.domain.models

import java.util.Date
import java.util.UUID

data class ChannelSubscriptionUpdate(
    override val id: UUID,
    override val communityId: UUID?,
    override val communityName: String,
    override val communityImage: String?,
    val isSubscription: Boolean,
    val channels : List<Channel>,
    override val createdAt: Date,
    override val updatedAt: Date
) : Message()
