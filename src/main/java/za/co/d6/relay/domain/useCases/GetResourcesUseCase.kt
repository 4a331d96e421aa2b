/*
 * Forwards the app id, paging values, community and the component-type, channel and category
 * filters to the resource repository unchanged and returns its Result. Null values, lists
 * included, reach the repository as given rather than becoming empty lists.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.repositories.ResourceRepository

class GetResourcesUseCase(private val resourceRepository: ResourceRepository) {
    suspend fun getResources(
        appId: String?,
        perPage: Int?,
        page: Int?,
        communityId: UUID?,
        onlyCompTypes: List<String>? = null,
        channelIds: List<UUID>? = null,
        categoryIds: List<UUID>? = null
    ): Result<List<Resource<*>>> {
        return resourceRepository.getResources(
            appId = appId,
            perPage = perPage,
            page = page,
            communityId = communityId,
            onlyCompTypes = onlyCompTypes,
            channelIds = channelIds,
            categoryIds = categoryIds
        )
    }
}
