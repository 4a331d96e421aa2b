/*
 * Subscribes directly to the community with the given id through CommunitySelectionRepository and
 * returns the Result it gives.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

class SubscribeCommunityUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun subscribeCommunity(id: UUID): Result<Boolean> =
        communitySelectionRepository.subscribeCommunity(id)
}
