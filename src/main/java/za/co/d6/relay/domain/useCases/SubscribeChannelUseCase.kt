/*
 * Subscribes to the channel with the given id via ChannelRepository and returns its Result
 * unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.ChannelRepository

class SubscribeChannelUseCase(private val channelRepository: ChannelRepository) {
    suspend fun subscribeChannel(id: UUID): Result<Boolean> = channelRepository.subscribeChannel(id)
}
