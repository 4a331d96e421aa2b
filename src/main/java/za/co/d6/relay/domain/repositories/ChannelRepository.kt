/*
 * Contract for a community's channels: listing them, subscribing and unsubscribing by channel id,
 * and listing or deleting channel subscription updates. Each call suspends and returns a Result.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate

interface ChannelRepository {
    suspend fun getChannelsForCommunity(communityID: UUID): Result<List<Channel>>
    suspend fun subscribeChannel(channelID: UUID): Result<Boolean>
    suspend fun unsubscribeChannel(channelID: UUID): Result<Boolean>
    suspend fun getChannelSubscriptionUpdates(appID: String, communityID: UUID): Result<List<ChannelSubscriptionUpdate>>
    suspend fun deleteChannelSubscriptionUpdate(id: UUID): Result<Boolean>
}
