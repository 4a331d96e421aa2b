/*
 * Implements MainRepository with Retrofit calls run on the IO dispatcher, reading the access
 * token, installation id and cached user from SharedPreferencesManager. Each method awaits its
 * call. On success it maps the body through a transformer or reports true. On a non-2xx response
 * it reads a "message" field from the JSON error body and throws NetworkCallException with it, or
 * with null. Failures are thrown rather than returned as Result.failure, so callers must catch
 * them. getMe writes each fetched user back to preferences, and that stored copy is its fallback
 * on later calls.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.responses.BlockMessageResponse
import za.co.d6.relay.data.transformers.BlockMessageTransformer
import za.co.d6.relay.data.transformers.UserTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.BlockMessage
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.repositories.MainRepository

class MainRepositoryImpl(private val sharedPreferencesManager: SharedPreferencesManager,
                                    private val relayNetworkService: BaseNetworkService
) : MainRepository {

    override suspend fun getMe(appId: String): Result<User> {

        // Preference reads, the network wait and error-body reading all happen on the IO
        // dispatcher, not the caller's thread.
        return withContext(Dispatchers.IO) {

            // The bearer header uses whatever access token is stored at the moment of the call.
            val request = relayNetworkService.getMe(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", appId,
                sharedPreferencesManager.getValueString(
                        SharedPreferencesManager.INSTALLATION_ID
                )
            )

            // Suspends until the HTTP exchange ends; transport failures surface here as
            // exceptions, not as NetworkCallException.
            val response = request.awaitResponse()

            if (response.isSuccessful) {
                // The cached user is parsed before the body is checked, so this happens on every
                // successful call even when the fresh user is used.
                val gson = Gson()
                // Falls back to the cached user when the response has no body
                val user = gson.fromJson(
                    sharedPreferencesManager.getValueString(SharedPreferencesManager.USER),
                    User::class.java
                )
                response.body()?.let {

                    val userDomain = UserTransformer.toUser(it)

                    // The domain User is stored, not the raw response, so the fallback parse above
                    // reads the same shape.
                    sharedPreferencesManager.save(SharedPreferencesManager.USER, gson.toJson(userDomain))
                    return@withContext Result.success(userDomain)
                }

                return@withContext Result.success(user)
            } else {
                // The error body is read once as text. For example, {"message":"Expired"} yields
                // "Expired", while {"error":"x"} or plain text yields null.
                val errorMessage = response.errorBody()?.let{
                    // A non-JSON error body counts as one without a message.
                    runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }.let {
                        if(it.has("message")){
                            it.getString("message")
                        }else{
                            null
                        }
                    }
                }

                throw NetworkCallException(errorMessage)
            }
        }
    }

    override suspend fun getBlockedMessage(appId: String, version: String): Result<BlockMessage> = withContext(
            Dispatchers.IO) {

        val blockedMessageResult: Call<BlockMessageResponse> = relayNetworkService.checkForBlockMessage(
                appId, version)

        val blockMessageResponse: Response<BlockMessageResponse> = blockedMessageResult.awaitResponse()

        if (blockMessageResponse.isSuccessful) {
            // A successful response with no body, such as a 204, makes this throw before any
            // transformation.
            val blockMessageNetworkModel = blockMessageResponse.body()!!

            return@withContext Result.success(
                    BlockMessageTransformer.toBlockMessage(blockMessageNetworkModel)
            )
        } else {
            // Same message extraction as in getMe: a missing body, non-JSON text or a missing
            // "message" key all give a null message.
            val errorMessage = blockMessageResponse.errorBody()?.let{
                runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }.let {
                    if(it.has("message")){
                        it.getString("message")
                    }else{
                        null
                    }
                }
            }

            throw NetworkCallException(errorMessage)
        }
    }

    override suspend fun submitAppRating(isNegative: Boolean, body: String?): Result<Boolean> = withContext(
        Dispatchers.IO) {

        // With isNegative=true and body=null, this builds
        // {"is_negative":true,"installation_id":"..."}, and the "body" key is left out entirely.
        val json = JSONObject()
        body?.let {
            json.put("body", it)
        }
        json.put("is_negative", isNegative)
        // Defaults to an empty string when no installation id is stored.
        json.put("installation_id", sharedPreferencesManager.getValueString(SharedPreferencesManager.INSTALLATION_ID, ""))

        val jsonParser = JsonParser()
        // The org.json object is re-parsed into a Gson JsonObject, the type passed to
        // submitRating.
        val gsonObject = jsonParser.parse(json.toString()).asJsonObject

        val appRatingRequest = relayNetworkService.submitRating(
            "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}", gsonObject)

        val appRatingCall: Response<Any?> = appRatingRequest.awaitResponse()

        if (appRatingCall.isSuccessful) {
            // Always true here, since this branch runs only on success and failures throw.
            return@withContext Result.success(
                appRatingCall.isSuccessful
            )
        } else {
            val errorMessage = appRatingCall.errorBody()?.let{
                runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }.let {
                    if(it.has("message")){
                        it.getString("message")
                    }else{
                        null
                    }
                }
            }

            throw NetworkCallException(errorMessage)
        }
    }

    override suspend fun remindAppRatingLater(): Result<Boolean> = withContext(Dispatchers.IO) {
        // Sends only the token and installation id, with no request body.
        val remindAppRatingLaterCall = relayNetworkService.remindAppRatingLater("Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
            sharedPreferencesManager.getValueString(SharedPreferencesManager.INSTALLATION_ID))

        val response = remindAppRatingLaterCall.awaitResponse()

        if (response.isSuccessful) {
            return@withContext Result.success(
                response.isSuccessful
            )
        } else {
            val errorMessage = response.errorBody()?.let{
                runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }.let {
                    if(it.has("message")){
                        it.getString("message")
                    }else{
                        null
                    }
                }
            }

            throw NetworkCallException(errorMessage)
        }
    }
}
