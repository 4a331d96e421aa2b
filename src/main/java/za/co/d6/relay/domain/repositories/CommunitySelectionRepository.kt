/*
 * Suspending contract for choosing communities: loading countries with their regions, searching or
 * suggesting communities, and subscribing, unsubscribing, requesting a subscription or syncing a
 * set of ids. Every call returns a Kotlin Result that the caller must unwrap.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Country

interface CommunitySelectionRepository {

    suspend fun getCountriesWithRegions(appId: String): Result<List<Country>>

    /**
     * The name, countries and region id filters are nullable, while appId is required.
     */
    suspend fun searchCommunities(name: String?, countries: List<String>?, regionIds: List<UUID>?, appId: String): Result<List<Community>>
    suspend fun getSuggestedCommunities(appId: String): Result<List<Community>>
    suspend fun subscribeCommunity(id: UUID): Result<Boolean>
    suspend fun unsubscribeCommunity(id: UUID): Result<Boolean>
    suspend fun requestSubscribeCommunity(id: UUID): Result<Boolean>
    suspend fun syncCommunities(appId: String, communityIds: List<UUID>): Result<Boolean>
}
