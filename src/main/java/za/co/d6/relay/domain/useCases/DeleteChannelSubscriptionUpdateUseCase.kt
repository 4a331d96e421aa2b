/*
 * Deletes one channel subscription update by id, handing the call straight to ChannelRepository
 * and returning its Result unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.ChannelRepository

class DeleteChannelSubscriptionUpdateUseCase(private val channelRepository: ChannelRepository) {
    suspend fun deleteChannelSubscriptionUpdate(id: UUID): Result<Boolean> =
        channelRepository.deleteChannelSubscriptionUpdate(id)
}
