/*
 * Implements the channel repository by calling a network service through Retrofit on the IO
 * dispatcher. Each request sends a bearer token that is read from shared preferences at call time.
 * The two list methods map the response body to domain models through transformers. The subscribe,
 * unsubscribe and delete methods only report that the call succeeded. Every method turns a
 * non-success HTTP response into a thrown NetworkCallException.
 */
package za.co.d6.relay.data.repositories

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.awaitResponse

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.ChannelSubscriptionUpdateTransformer
import za.co.d6.relay.data.transformers.ChannelTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate
import za.co.d6.relay.domain.repositories.ChannelRepository

/**
 * Holds no state of its own beyond the two injected collaborators. Because the token is looked up
 * on every call, a token that was replaced in preferences is used by the next request without
 * recreating this object.
 */
class ChannelRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService
) : ChannelRepository {
    /**
     * Switching to Dispatchers.IO keeps the blocking readText of an error body off the caller's
     * thread, even though awaitResponse itself suspends.
     */
    override suspend fun getChannelsForCommunity(communityID: UUID): Result<List<Channel>> {
        return withContext(Dispatchers.IO) {
            val response =
                relayNetworkService.getChannelsForCommunity(
                    "Bearer ${
                        sharedPreferencesManager.getValueString(
                            SharedPreferencesManager.ACCESS_TOKEN
                        )
                    }",
                    communityID
                )
                    .awaitResponse()

            if (response.isSuccessful) {
                // A successful response must carry a body, because the !! turns a null body into a
                // NullPointerException rather than a NetworkCallException. Each element is
                // converted one by one, so the list keeps the server's order.
                return@withContext Result.success(response.body()!!.map {
                    ChannelTransformer.toChannel(it)
                })
            } else {
                // Failure is signalled by throwing, not by Result.failure, so callers must catch
                // NetworkCallException; the returned Result is only ever a success. The exception
                // carries the body's "message" field, or null when there is no error body or no
                // such field, or when the body is not a JSON object.
                throw NetworkCallException(
                    if (response.errorBody() != null) runCatching { JSONObject(
                        response.errorBody()!!.charStream().readText()
                    ) }.getOrElse { JSONObject() }.run {
                        // Inside run, has and getString act on the parsed JSONObject. For example,
                        // the error body {"message":"Not found"} yields "Not found". A body of
                        // plain text fails to parse, falls back to an empty JSONObject, and yields
                        // null.
                        if (has("message")) getString("message") else null
                    } else null
                )
            }
        }
    }

    override suspend fun subscribeChannel(channelID: UUID): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            val response =
                relayNetworkService.subscribeChannel(
                    "Bearer ${
                        sharedPreferencesManager.getValueString(
                            SharedPreferencesManager.ACCESS_TOKEN
                        )
                    }",
                    channelID
                )
                    .awaitResponse()

            if (response.isSuccessful) {
                // This branch is reached only when isSuccessful is true, so the Boolean in the
                // returned Result is always true and never carries false.
                return@withContext Result.success(response.isSuccessful)
            } else {
                // Builds the exception message the same way as getChannelsForCommunity does.
                throw NetworkCallException(
                    if (response.errorBody() != null) runCatching { JSONObject(
                        response.errorBody()!!.charStream().readText()
                    ) }.getOrElse { JSONObject() }.run {
                        if (has("message")) getString("message") else null
                    } else null
                )
            }
        }
    }

    /**
     * Follows the same pattern as subscribeChannel; only the service method differs, and a success
     * likewise yields true.
     */
    override suspend fun unsubscribeChannel(channelID: UUID): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            val response =
                relayNetworkService.unsubscribeChannel(
                    "Bearer ${
                        sharedPreferencesManager.getValueString(
                            SharedPreferencesManager.ACCESS_TOKEN
                        )
                    }",
                    channelID
                )
                    .awaitResponse()

            if (response.isSuccessful) {
                return@withContext Result.success(response.isSuccessful)
            } else {
                throw NetworkCallException(
                    if (response.errorBody() != null) runCatching { JSONObject(
                        response.errorBody()!!.charStream().readText()
                    ) }.getOrElse { JSONObject() }.run {
                        if (has("message")) getString("message") else null
                    } else null
                )
            }
        }
    }

    /**
     * The appID and communityID values are passed to the service unchanged, alongside the bearer
     * header.
     */
    override suspend fun getChannelSubscriptionUpdates(
        appID: String, communityID: UUID
    ): Result<List<ChannelSubscriptionUpdate>> {
        return withContext(Dispatchers.IO) {
            val response =
                relayNetworkService.getChannelSubscriptionUpdates(
                    "Bearer ${
                        sharedPreferencesManager.getValueString(
                            SharedPreferencesManager.ACCESS_TOKEN
                        )
                    }",
                    appID,
                    communityID
                )
                    .awaitResponse()

            if (response.isSuccessful) {
                // As with channels, a null body on a successful response throws from the !!
                // instead of producing an empty list.
                return@withContext Result.success(response.body()!!.map {
                    ChannelSubscriptionUpdateTransformer.toChannelSubscriptionUpdate(it)
                })
            } else {
                throw NetworkCallException(
                    if (response.errorBody() != null) runCatching { JSONObject(
                        response.errorBody()!!.charStream().readText()
                    ) }.getOrElse { JSONObject() }.run {
                        if (has("message")) getString("message") else null
                    } else null
                )
            }
        }
    }

    /**
     * Sends the single id to the service's deleteChannelSubscriptionUpdates call and returns true
     * on any successful status.
     */
    override suspend fun deleteChannelSubscriptionUpdate(id: UUID): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            val response =
                relayNetworkService.deleteChannelSubscriptionUpdates(
                    "Bearer ${
                        sharedPreferencesManager.getValueString(
                            SharedPreferencesManager.ACCESS_TOKEN
                        )
                    }",
                    id
                )
                    .awaitResponse()

            if (response.isSuccessful) {
                return@withContext Result.success(response.isSuccessful)
            } else {
                // Builds the exception message the same way as the other methods. A missing error
                // body or a missing "message" field gives the exception a null message.
                throw NetworkCallException(
                    if (response.errorBody() != null) runCatching { JSONObject(
                        response.errorBody()!!.charStream().readText()
                    ) }.getOrElse { JSONObject() }.run {
                        if (has("message")) getString("message") else null
                    } else null
                )
            }
        }
    }
}
