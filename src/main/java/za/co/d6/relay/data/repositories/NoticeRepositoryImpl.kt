/*
 * Sends notice operations to a relay server and wraps the replies in `Result`. Each method
 * switches to `Dispatchers.IO` and builds a request body, either as an org.json tree that is
 * re-parsed into a Gson `JsonObject` or as a plain map. It then awaits the Retrofit call with a
 * bearer header built from the access token stored in shared preferences. Errors never come back
 * as `Result.failure`: any unsuccessful response throws `NetworkCallException`, carrying the error
 * body's "message" field or null. The token is read again on every call, so a newly saved token
 * takes effect on the next request without rebuilding this object.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.requests.CreateNoticeRequest
import za.co.d6.relay.data.transformers.NoticeTransformer
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.input.ComposeNoticeIn
import za.co.d6.relay.domain.models.input.ListNoticeIn
import za.co.d6.relay.domain.repositories.NoticeRepository

/**
 * Holds no state besides its two collaborators, the preferences store for the token and group
 * method, and the network service for every request.
 */
class NoticeRepositoryImpl(val sharedPreferencesManager: SharedPreferencesManager, val relayNetworkService: BaseNetworkService) : NoticeRepository {

    /**
     * Builds the list request by adding only the filters that are set, so unset ones are left out
     * of the body rather than sent as null. For example, appId "a" and page 2, with everything
     * else null, produce {"app_id":"a","page":2,"group_method":…}. Successful replies are mapped
     * to domain notices in the order the server returned them.
     */
    override suspend fun listNotices(listNoticeIn: ListNoticeIn): Result<List<Notice>> = withContext(Dispatchers.IO){
        val requestBody = JSONObject()
        requestBody.put("app_id", listNoticeIn.appId)
        if (listNoticeIn.communityId != null) {
            requestBody.put("community_id", listNoticeIn.communityId)
        }
        if (listNoticeIn.unreadOnly != null) {
            requestBody.put("unread_only", listNoticeIn.unreadOnly!!)
        }
        if (listNoticeIn.importantOnly != null) {
            requestBody.put("important_only", listNoticeIn.importantOnly!!)
        }
        if (listNoticeIn.page != null) {
            requestBody.put("page", listNoticeIn.page!!)
        }
        if (listNoticeIn.perPage != null) {
            requestBody.put("per_page", listNoticeIn.perPage!!)
        }
        if (listNoticeIn.noticeId != null) {
            requestBody.put("notice_id", listNoticeIn.noticeId)
        }
        // A null search and an empty search are treated alike, and neither adds a "search" key.
        if (!listNoticeIn.search.isNullOrEmpty()) {
            requestBody.put("search", listNoticeIn.search)
        }
        // An empty list still sends an empty "channel_ids" array; only a null list leaves the key
        // out. The recipient and component-type lists below follow the same rule.
        if (listNoticeIn.channelIds != null) {
            val channelIds = JSONArray()
            listNoticeIn.channelIds!!
                .forEach {
                    channelIds.put(it)
                }

            requestBody.put("channel_ids", channelIds)
        }
        if (listNoticeIn.recipientIds != null) {
            val recipientIds = JSONArray()
            listNoticeIn.recipientIds!!
                .forEach {
                    recipientIds.put(it)
                }

            requestBody.put("recipient_ids", recipientIds)
        }

        // "group_method" is always sent. It takes the saved preference, or
        // `Globals.GROUP_PER_NOTICE` when nothing has been saved.
        requestBody.put("group_method", sharedPreferencesManager.getValueString(SharedPreferencesManager.NOTICE_GROUP_METHOD, Globals.GROUP_PER_NOTICE))

        if (listNoticeIn.onlyCompTypes != null) {
            val onlyCompTypes = JSONArray()
            listNoticeIn.onlyCompTypes!!
                .forEach {
                    onlyCompTypes.put(it)
                }

            requestBody.put("only_comp_types", onlyCompTypes)
        }

        // The service takes a Gson `JsonObject`, so the org.json body is written to text and
        // parsed again. Any UUIDs in it are written as their string form during that step.
        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        // The header is "Bearer " followed by the stored access token, read at call time.
        val response = relayNetworkService.listNotices("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", gson).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.body()!!.map { NoticeTransformer.toNotice(it) })
        }
        response.errorBody()?.let {
            // The error body is parsed as a JSON object; a non-JSON error body (an HTML gateway
            // page, say) counts as one without a message.
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            // An error body without a "message" key yields a null message, the same as having no
            // error body at all.
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        // This point is reached only when an unsuccessful response carries no error body.
        throw NetworkCallException(null)
    }

    /**
     * A null recipientIds sends an empty object {}, and a list sends {"recipient_ids":[…]}. The
     * notice id itself travels as a separate argument to the service, not inside the body.
     */
    override suspend fun markNoticeRead(id: UUID, recipientIds: List<UUID>?): Result<Boolean> = withContext(Dispatchers.IO) {
        val requestBody = JSONObject()
        if (recipientIds != null) {
            val recipientIdsArray = JSONArray()
            recipientIds
                .forEach {
                    recipientIdsArray.put(it)
                }

            requestBody.put("recipient_ids", recipientIdsArray)
        }

        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        val response = relayNetworkService.markNoticeRead("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", id,gson).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            // On this path `isSuccessful` is true, so the result is always `Result.success(true)`;
            // failures leave by throwing instead.
            return@withContext Result.success(response.isSuccessful)
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * Uses the same body shape and error handling as `markNoticeRead`, differing only in the
     * service endpoint it calls.
     */
    override suspend fun markNoticeUnread(id: UUID, recipientIds: List<UUID>?): Result<Boolean> = withContext(Dispatchers.IO) {
        val requestBody = JSONObject()
        if (recipientIds != null) {
            val recipientIdsArray = JSONArray()
            recipientIds
                .forEach {
                    recipientIdsArray.put(it)
                }

            requestBody.put("recipient_ids", recipientIdsArray)
        }

        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        val response = relayNetworkService.markNoticeUnread("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", id,gson).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.isSuccessful)
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * Passes a map instead of a JSON tree, so the service's converter decides how the responses
     * and the recipient id are serialised. With recipientId null, the map holds only "responses",
     * for example {"responses":["yes"]}.
     */
    override suspend fun sendNoticeResponses(id: UUID, recipientId: UUID?, responses: List<Any>): Result<Void?> = withContext(Dispatchers.IO) {
        val data = hashMapOf<String, Any>(
            Pair("responses", responses)
        )

        if (recipientId != null) {
            data["recipient_id"] = recipientId
        }

        val response = relayNetworkService.sendNoticeResponses("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", id, data).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            // `Void` has no instances, so the success value here is null whenever the result is
            // success.
            return@withContext Result.success(response.body())
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * With the same rules as `markNoticeRead`, a null list sends {}, and otherwise the recipients
     * go under "recipient_ids".
     */
    override suspend fun recordNoticeOpened(id: UUID, recipientIds: List<UUID>?): Result<Void?> = withContext(Dispatchers.IO) {
        val requestBody = JSONObject()
        if (recipientIds != null) {
            val recipientIdsArray = JSONArray()
            recipientIds
                .forEach {
                    recipientIdsArray.put(it)
                }

            requestBody.put("recipient_ids", recipientIdsArray)
        }

        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        val response = relayNetworkService.recordNoticeOpened("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", id, gson).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.body())
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * The recipient list is required here and always sent under "recipient_ids", even when empty.
     * The success result is built as null without reading the response body.
     */
    override suspend fun recordNoticeDelivered(recipientIds: List<UUID>): Result<Void?> = withContext(Dispatchers.IO) {
        val data = hashMapOf<String, Any>(
            Pair("recipient_ids", recipientIds)
        )

        val response = relayNetworkService.recordNoticeDelivered("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", data).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(null)
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * "action" and "component_id" are always present, and "recipient_ids" is added only for a
     * non-null list. For example, action "tap" with no recipients sends
     * {"action":"tap","component_id":"<uuid text>"}.
     */
    override suspend fun recordComponentAction(action: String, componentId: UUID, recipientIds: List<UUID>?): Result<Void?> = withContext(Dispatchers.IO) {
        val requestBody = JSONObject()
        requestBody.put("action", action)
        requestBody.put("component_id", componentId)

        if (recipientIds != null) {
            val recipientIdsArray = JSONArray()
            recipientIds
                .forEach {
                    recipientIdsArray.put(it)
                }

            requestBody.put("recipient_ids", recipientIdsArray)
        }

        val gson = JsonParser().parse(requestBody.toString()).asJsonObject
        val response = relayNetworkService.recordComponentAction("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", gson).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.body())
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)

    }

    /**
     * Posts a new notice built from the community, channels, title and components, and returns the
     * id from the server's reply body.
     */
    override suspend fun createNotice(composeNoticeIn: ComposeNoticeIn): Result<UUID> = withContext(Dispatchers.IO) {
        val components = arrayListOf<JsonObject>()
        // A null component list leaves `components` empty, so the request carries an empty list
        // rather than failing.
        composeNoticeIn.components?.forEach {
            // Each component's `toString()` must produce JSON object text. Otherwise parsing
            // throws, or `asJsonObject` throws when the text is not an object, and that happens
            // before any request is sent.
            components.add(JsonParser().parse(it.toString()).asJsonObject)
        }

        val body = CreateNoticeRequest(composeNoticeIn.communityId, composeNoticeIn.channelIds, composeNoticeIn.title, components)
        val response = relayNetworkService.createNotice("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", body).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.body()!!.id)
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * Sends no body, only the notice id, so the result is `Result.success(true)` whenever the
     * server accepts the call.
     */
    override suspend fun publishNotice(id: UUID): Result<Boolean> = withContext(Dispatchers.IO){
        val response = relayNetworkService.publishNotice("Bearer ${sharedPreferencesManager.getValueString(
                SharedPreferencesManager.ACCESS_TOKEN)}", id).awaitResponse()
        //process the successful response
        if (response.isSuccessful) {
            return@withContext Result.success(response.isSuccessful)
        }
        response.errorBody()?.let {
            val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
            val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
            throw NetworkCallException(errorMessage)
        }
        throw NetworkCallException(null)
    }

    /**
     * Uses a block body around `withContext`, but the flow matches the methods above.
     */
    override suspend fun recordNoticePushDelivered(id: UUID): Result<Void?> {
        return withContext(Dispatchers.IO){
            // The body is always the empty object {}; the service is passed one even though
            // nothing is added to it.
            val requestBody = JSONObject()

            val gson = JsonParser().parse(requestBody.toString()).asJsonObject
            val response = relayNetworkService.recordNoticePushDelivered("Bearer ${sharedPreferencesManager.getValueString(
                    SharedPreferencesManager.ACCESS_TOKEN)}", id, gson).awaitResponse()
            //process the successful response
            if (response.isSuccessful) {
                // As with the other `Void?` results, success carries null.
                return@withContext Result.success(response.body())
            }
            response.errorBody()?.let {
                val errorJson = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
                val errorMessage = if (errorJson.has("message")) errorJson.getString("message") else null
                throw NetworkCallException(errorMessage)
            }
            throw NetworkCallException(null)
        }
    }
}
