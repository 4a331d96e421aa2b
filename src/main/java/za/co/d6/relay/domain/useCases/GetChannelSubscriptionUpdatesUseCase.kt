/*
 * Lists the channel subscription updates for an app id and a community by delegating to
 * ChannelRepository; the parameter names change case, but the order stays the same.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate
import za.co.d6.relay.domain.repositories.ChannelRepository

class GetChannelSubscriptionUpdatesUseCase(private val channelRepository: ChannelRepository) {
    suspend fun getChannelSubscriptionUpdates(appId: String, communityId: UUID): Result<List<ChannelSubscriptionUpdate>> =
        channelRepository.getChannelSubscriptionUpdates(appId, communityId)
}
