/*
 * Loads one album's items from the relay backend by id on the IO dispatcher, using the stored
 * access token as a Bearer header. A successful body is mapped to the domain Album by the album
 * transformer. A failed response is thrown as a NetworkCallException with the error body's
 * "message" field, or with a null message when there is none.
 */
package za.co.d6.relay.data.repositories

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.AlbumTransformer.Companion.toAlbum
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Album
import za.co.d6.relay.domain.repositories.GalleryRepository

class GalleryRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService
) : GalleryRepository {
    override suspend fun getAlbumItems(id: UUID): Result<Album> {
        return withContext(Dispatchers.IO) {
            relayNetworkService.getAlbumItems(
                "Bearer ${sharedPreferencesManager.getValueString(
                    SharedPreferencesManager.ACCESS_TOKEN
                )}",
                id
            ).awaitResponse().run {
                if (this.isSuccessful) {
                    // A successful response must carry a body, because a null one throws
                    // NullPointerException from the !! instead of returning Result.failure.
                    Result.success(this.body()!!.toAlbum())
                } else {
                    val errorResponseJSON =
                        runCatching { JSONObject(this.errorBody()?.charStream()?.readText() ?: throw NetworkCallException(null)) }.getOrElse { JSONObject() }
                    // When the error body is missing or is not a JSON object, errorResponseJSON is
                    // empty, so has("message") is false and the exception's message is null.
                    throw NetworkCallException(
                        errorMessage = if (errorResponseJSON.has("message"))
                            errorResponseJSON.getString("message")
                        else null
                    )
                }
            }
        }
    }
}
