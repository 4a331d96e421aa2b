/*
 * The repository loads countries with their regions and lists of communities from a remote
 * service, and sends subscribe, unsubscribe, subscribe-request and sync calls, each on the IO
 * dispatcher. Every call reads the stored access token from SharedPreferencesManager and sends it
 * as a Bearer header, so a token must be saved before any call. Successful bodies are mapped
 * through the transformers into domain models and wrapped in Result.success. A non-successful
 * response is reported by throwing NetworkCallException, not by returning Result.failure, carrying
 * the server's "message" field when it can be read.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.JsonParser
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.awaitResponse
import java.util.UUID
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.CommunityTransformer
import za.co.d6.relay.data.transformers.CountryRegionTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Country
import za.co.d6.relay.domain.repositories.CommunitySelectionRepository

/**
 * Holds no state of its own: the token comes from sharedPreferencesManager at each call, and
 * relayNetworkService does the HTTP work.
 */
class CommunitySelectionRepositoryImpl(private val sharedPreferencesManager: SharedPreferencesManager,
                                       private val relayNetworkService: BaseNetworkService) : CommunitySelectionRepository {

    /**
     * A successful response with a null body yields an empty list rather than a failure.
     */
    override suspend fun getCountriesWithRegions(appId: String): Result<List<Country>> = withContext(Dispatchers.IO) {
        val response = relayNetworkService.getCountriesWithRegions("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", appId).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response.body()?.map { CountryRegionTransformer.toCountryWithRegions(it) }
                    ?: arrayListOf())
        }
        else {
            try {
                var message: String? = null
                // If the error body is null or is not valid JSON, the exception raised here is
                // caught below and replaced by a NetworkCallException with a null message.
                val jsonObject = JSONObject(response.errorBody()!!.charStream().readText())
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } catch (e: Exception) {
                // The NetworkCallException thrown just above is also caught here; the as? cast
                // rethrows it unchanged so its message survives, while any other exception becomes
                // a message-less NetworkCallException.
                throw e as? NetworkCallException ?: NetworkCallException(null)
            }
        }
    }

    /**
     * Each filter is optional. A null list leaves its key out of the body, but an empty list is
     * sent as an empty array. For example, name "", countries ["ZA"] and regionIds null give
     * {"countries":["ZA"],"app_id":appId}.
     */
    override suspend fun searchCommunities(name: String?, countries: List<String>?, regionIds: List<UUID>?, appId: String): Result<List<Community>> = withContext(Dispatchers.IO) {
        val jsonBody = JSONObject()
        countries?.let {
            val countriesJSONArray = JSONArray()
            countries.forEach {country ->
                countriesJSONArray.put(country)
            }
            jsonBody.put("countries", countriesJSONArray)
        }

        regionIds?.let {
            val regionIdsJsonArray = JSONArray()
            // map is used only for its side effect of filling the array; the list it returns is
            // discarded.
            regionIds.map {regionId ->
                regionIdsJsonArray.put(regionId.toString())
            }
            jsonBody.put("region_ids", regionIdsJsonArray)
        }

        // A null or empty name is left out of the body, so it does not filter by name.
        if (!name.isNullOrEmpty()) {
            jsonBody.put("name", name)
        }

        // app_id is always sent, whatever filters are present.
        jsonBody.put("app_id", appId)

        // The service expects a Gson object, so the org.json body is re-parsed
        val gsonObject = JsonParser().parse(jsonBody.toString()).asJsonObject
        val response = relayNetworkService.searchCommunities("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", gsonObject).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response.body()?.map { CommunityTransformer.toCommunity(it) }
                    ?: arrayListOf())
        }
        else {
            try {
                var message: String? = null
                val jsonObject = JSONObject(response.errorBody()!!.charStream().readText())
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } catch (e: Exception) {
                throw e as? NetworkCallException ?: NetworkCallException(null)
            }
        }
    }

    /**
     * Takes the same path as getCountriesWithRegions: empty list on a null body, and
     * NetworkCallException on failure.
     */
    override suspend fun getSuggestedCommunities(appId: String): Result<List<Community>> = withContext(Dispatchers.IO) {
        val response = relayNetworkService.getSuggestedCommunities("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", appId).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response.body()?.map { CommunityTransformer.toCommunity(it) } ?: arrayListOf())
        }
        else {
            try {
                var message: String? = null
                val jsonObject = JSONObject(response.errorBody()!!.charStream().readText())
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } catch (e: Exception) {
                throw e as? NetworkCallException ?: NetworkCallException(null)
            }
        }
    }

    /**
     * The Boolean comes from the body's success flag. It is false when the response succeeds but
     * the body is missing, so true means the server confirmed it.
     */
    override suspend fun subscribeCommunity(id: UUID): Result<Boolean> = withContext(Dispatchers.IO) {
        val response = relayNetworkService.subscribeCommunity("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", id).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response?.body()?.success ?: false)
        }
        else {
            try {
                var message: String? = null
                val jsonObject = JSONObject(response.errorBody()!!.charStream().readText())
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } catch (e: Exception) {
                throw e as? NetworkCallException ?: NetworkCallException(null)
            }
        }
    }

    /**
     * Same contract as subscribeCommunity.
     */
    override suspend fun requestSubscribeCommunity(id: UUID): Result<Boolean> = withContext(Dispatchers.IO) {
        val response = relayNetworkService.requestSubscribeCommunity("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", id).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response?.body()?.success ?: false)
        }
        else {
            // A missing error body, or one that does not parse as JSON, gives a null message.
            response.errorBody()?.let {
                var message: String? = null
                // Parsing is wrapped so that an unreadable body falls back to an empty JSONObject.
                // In that case has("message") is false and the exception carries a null message.
                val jsonObject = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                // The let block always ends in this throw, so the run branch below runs only when
                // errorBody() is null.
                throw NetworkCallException(message)
            } ?: kotlin.run {
                // Reached only when the failed response has no error body at all.
                throw NetworkCallException(null)
            }
        }
    }

    /**
     * Same success mapping and error handling as requestSubscribeCommunity.
     */
    override suspend fun unsubscribeCommunity(id: UUID): Result<Boolean> = withContext(Dispatchers.IO) {
        val response = relayNetworkService.unsubscribeCommunity("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", id).awaitResponse()
        return@withContext if (response.isSuccessful) {
            Result.success(response?.body()?.success ?: false)
        }
        else {
            response.errorBody()?.let {
                var message: String? = null
                val jsonObject = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } ?: kotlin.run {
                throw NetworkCallException(null)
            }
        }
    }


    /**
     * Sends the whole list of community ids with the app id. An empty list is sent as an empty
     * array rather than skipped.
     */
    override suspend fun syncCommunities(appId: String, communityIds: List<UUID>): Result<Boolean> = withContext(Dispatchers.IO) {
        val jsonBody = JSONObject()
        jsonBody.put("app_id", appId)

        val communityIdArray = JSONArray()
        // As in searchCommunities, map serves only to fill the array.
        communityIds.map {
            communityIdArray.put(it.toString())
        }

        jsonBody.put("community_ids", communityIdArray)
        // The service expects a Gson object, so the org.json body is re-parsed
        val gsonObject = JsonParser().parse(jsonBody.toString()).asJsonObject
        val response = relayNetworkService.syncCommunities("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", gsonObject).awaitResponse()
        return@withContext if (response.isSuccessful) {
            // The body is not read. Inside this branch isSuccessful is true, so the result is
            // always success(true).
            Result.success(response.isSuccessful)
        }
        else {
            // A missing or unparseable error body gives a NetworkCallException with a null
            // message, as in the subscription calls.
            response.errorBody()?.let {
                var message: String? = null
                val jsonObject = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message")
                }
                throw NetworkCallException(message)
            } ?: kotlin.run {
                throw NetworkCallException(null)
            }
        }
    }
}
