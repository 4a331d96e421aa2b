/*
 * Lists a community's channels: the id is passed to ChannelRepository as the community id, and its
 * Result is returned unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.repositories.ChannelRepository

class GetChannelsForCommunityUseCase(private val channelRepository: ChannelRepository) {
    suspend fun getChannelsForCommunity(id: UUID): Result<List<Channel>> =
        channelRepository.getChannelsForCommunity(id)
}
