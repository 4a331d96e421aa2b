/*
 * Suspending, paged query for resources in which every filter, including app id, page and page
 * size, is nullable.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.resources.Resource

interface ResourceRepository {

    suspend fun getResources(
        appId: String?,
        perPage: Int?,
        page: Int?,
        communityId: UUID?,
        onlyCompTypes: List<String>?,
        channelIds: List<UUID>?,
        categoryIds: List<UUID>?
    ): Result<List<Resource<*>>>
}
