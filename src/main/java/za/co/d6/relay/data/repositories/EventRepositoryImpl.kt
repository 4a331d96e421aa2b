/*
 * Fetches events from the relay backend on the IO dispatcher, either as a list filtered by date
 * range, community, channels and app, or as a single event by id. Each call reads the stored
 * access token and sends it as a Bearer header through the network service. Response bodies are
 * mapped to domain events by the event transformer. A non-success response becomes a
 * NetworkCallException carrying the error body's "message" field when present.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.JsonParser
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.EventTransformer.Companion.toEvent
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.domain.repositories.EventRepository

class EventRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService
) : EventRepository {
  override suspend fun getEvents(
      startDate: Date,
      endDate: Date,
      communityId: UUID?,
      channelIds: List<UUID>?,
      appId: String
  ): Result<List<Event>> {
    return withContext(Dispatchers.IO) {
          val json = JSONObject()
          // The XXX pattern writes the zone offset as "+02:00", or "Z" for UTC, so the server gets
          // each date's offset along with its local time.
          json.put(
              "start_date",
              DateFormatter.toString(startDate, "yyyy-MM-dd'T'HH:mm:ssXXX"))
          json.put(
              "end_date", DateFormatter.toString(endDate, "yyyy-MM-dd'T'HH:mm:ssXXX"))

          // Null filters are left out of the body entirely rather than sent as JSON null, while an
          // empty channel list still sends "channel_ids" as an empty array.
          if (communityId != null) {
            json.put("community_id", communityId)
          }

          if (channelIds != null) {
            val channelIdsJSONArray = JSONArray()
            for (channelId in channelIds) {
              channelIdsJSONArray.put(channelId)
            }
            json.put("channel_ids", channelIdsJSONArray)
          }

          json.put("app_id", appId)

          // The org.json body is turned into a Gson JsonObject by serializing and re-parsing it,
          // because the service's getEvents call takes the Gson type.
          val jsonObject = JsonParser().parse(json.toString()).asJsonObject


          // The token is read from shared preferences on every call, so a token stored between
          // calls is used by the next request.
          relayNetworkService
              .getEvents(
                  "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                  jsonObject)
              .awaitResponse()
              .run {
                if (this.isSuccessful) {
                  // A successful response with no body gives an empty list rather than an error.
                  Result.success(this.body()?.map { it.toEvent() } ?: emptyList())
                } else {
                  // Failures are thrown, not returned as Result.failure; a missing error body or
                  // one that is not JSON throws with no message.
                  val errorResponseJSON =
                      runCatching { JSONObject(this.errorBody()?.charStream()?.readText() ?: throw NetworkCallException(null)) }.getOrElse { JSONObject() }
                  throw NetworkCallException(
                      errorMessage =
                          if (errorResponseJSON.has("message"))
                              errorResponseJSON.getString("message")
                          else null)
                }
              }
        }
  }

  /**
   * Unlike getEvents, a successful response with a null body throws NullPointerException from the
   * !! rather than returning an empty result.
   */
  override suspend fun getEvent(id: UUID): Result<Event> {
   return withContext(Dispatchers.IO) {
           relayNetworkService
               .getEvent(
                   "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                   id)
               .awaitResponse()
               .run {
                 if (this.isSuccessful) {
                   Result.success(this.body()!!.toEvent())
                 } else {
                   val errorResponseJSON =
                       runCatching { JSONObject(this.errorBody()?.charStream()?.readText() ?: throw NetworkCallException(null)) }.getOrElse { JSONObject() }
                   throw NetworkCallException(
                       errorMessage =
                       if (errorResponseJSON.has("message"))
                         errorResponseJSON.getString("message")
                       else null)
                 }
               }
       }
  }
}
