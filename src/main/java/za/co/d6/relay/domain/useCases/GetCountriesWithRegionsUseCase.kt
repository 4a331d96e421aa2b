/*
 * Fetches the country list for an app id from CommunitySelectionRepository and returns the Result
 * without changes.
 */
package za.co.d6.relay.domain.useCases

import za.co.d6.relay.domain.models.Country
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

class GetCountriesWithRegionsUseCase(
    private val communitySelectionRepository: CommunitySelectionRepository
) {
    suspend fun getCountriesWithRegions(appId: String): Result<List<Country>> =
        communitySelectionRepository.getCountriesWithRegions(appId)
}
