/*
 * Sends the list of community ids for an app id to CommunitySelectionRepository's syncCommunities
 * and returns its Result unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

class SyncCommunitiesUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun syncCommunities(appId: String, ids: List<UUID>): Result<Boolean> =
        communitySelectionRepository.syncCommunities(appId, ids)
}
