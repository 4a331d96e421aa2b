/*
 * Forwards a join request for the community id to CommunitySelectionRepository and returns its
 * Result; unlike SubscribeCommunityUseCase, it calls requestSubscribeCommunity.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

/**
 * Asks to join an invite-only community.
 */
class RequestSubscribeCommunityUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun requestSubscribeCommunity(id: UUID): Result<Boolean> =
        communitySelectionRepository.requestSubscribeCommunity(id)
}
