/*
 * Searches communities by name, countries and region ids for an app, passing all four arguments in
 * the same order to CommunitySelectionRepository and returning its Result.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

/**
 * A null filter is left out of the search.
 */
class SearchCommunitiesUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun searchCommunities(
        name: String?,
        countries: List<String>?,
        regionIds: List<UUID>?,
        appId: String
    ): Result<List<Community>> =
        communitySelectionRepository.searchCommunities(name, countries, regionIds, appId)
}
