/*
 * Fetches the resources list from the relay service with optional paging and filters, and turns
 * each returned item into a domain Resource through ResourceTransformer.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.JsonParser
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.resources.ResourceTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.repositories.ResourceRepository

class ResourceRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService
) : ResourceRepository {

    /**
     * Builds the body like NoticeRepositoryImpl.listNotices: a null filter leaves its key out.
     * Resources of an unknown type or that fail to parse are dropped.
     */
    override suspend fun getResources(
        appId: String?,
        perPage: Int?,
        page: Int?,
        communityId: UUID?,
        onlyCompTypes: List<String>?,
        channelIds: List<UUID>?,
        categoryIds: List<UUID>?
    ): Result<List<Resource<*>>> = withContext(Dispatchers.IO) {
        // Example: appId "a", page 2 and every other argument null give {"app_id":"a","page":2}.
        val requestBody = JSONObject()
        if (appId != null) requestBody.put("app_id", appId)
        if (perPage != null) requestBody.put("per_page", perPage)
        if (page != null) requestBody.put("page", page)
        if (communityId != null) requestBody.put("community_id", communityId)
        if (onlyCompTypes != null) requestBody.put("only_comp_types", JSONArray(onlyCompTypes))
        // UUIDs are sent as their string form.
        if (channelIds != null) requestBody.put("channel_ids", JSONArray(channelIds.map { it.toString() }))
        if (categoryIds != null) requestBody.put("category_ids", JSONArray(categoryIds.map { it.toString() }))

        // Reparses the org.json text into a Gson JsonObject, the type the service call takes.
        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        val response = relayNetworkService.getResources(
            "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", gson
        ).awaitResponse()
        if (response.isSuccessful) {
            // Returns early, so the error handling below runs only for a non-2xx response.
            return@withContext Result.success(response.body()!!.mapNotNull { ResourceTransformer.toResource(it) })
        }
        // When an error body exists this block always throws, with the body's "message" or null;
        // the throw after it is reached only when there is no error body.
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }
}
