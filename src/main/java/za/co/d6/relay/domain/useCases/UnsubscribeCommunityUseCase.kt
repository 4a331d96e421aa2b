/*
 * Leaves the community with the given id by delegating to CommunitySelectionRepository and
 * returning its Result unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

class UnsubscribeCommunityUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun unsubscribeCommunity(id: UUID): Result<Boolean> =
        communitySelectionRepository.unsubscribeCommunity(id)
}
