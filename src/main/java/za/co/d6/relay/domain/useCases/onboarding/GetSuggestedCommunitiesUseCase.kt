/*
 * Looks up communities suggested for a given app id through the community selection repository,
 * returning that repository's Result, success or failure, without changes.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

class GetSuggestedCommunitiesUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun getSuggestedCommunities(appId: String): Result<List<Community>> {
        return communitySelectionRepository.getSuggestedCommunities(appId)
    }
}
