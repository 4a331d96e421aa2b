/*
 * Submits a contact form and fetches a community's contacts through the relay network service,
 * running each call on the IO dispatcher. Each request carries a bearer header built from the
 * access token in shared preferences and is awaited as a Retrofit response. Success is wrapped in
 * Result.success, but failures are thrown as NetworkCallException rather than returned in the
 * Result, so callers need to handle both.
 */
package za.co.d6.relay.data.repositories

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.requests.SubmitContactFormRequest
import za.co.d6.relay.data.transformers.ContactTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Contact
import za.co.d6.relay.domain.repositories.ContactRepository

class ContactRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService
): ContactRepository {
    /**
     * When this returns, the value is always true, because only a successful response reaches the
     * success branch. The token is read on every call, so a token stored after construction is
     * still used.
     */
    override suspend fun submitContactForm(id: UUID, categoryId: UUID?, text: String?): Result<Boolean> =
        withContext(Dispatchers.IO) {
            val response = relayNetworkService.submitContactForm(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                id, SubmitContactFormRequest(categoryId, text)
            ).awaitResponse()
            if (response.isSuccessful) {
                return@withContext Result.success(response.isSuccessful)
            } else {
                if (response.errorBody() != null) {
                    // Use the server's "message" field from the error body when present
                    throw NetworkCallException(
                        runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }.run {
                            // An error body that is not a JSON object gives a null message.
                            if (has("message")) getString("message") else null
                        }
                    )
                } else {
                    // With no error body, the exception carries a null message, the same as when
                    // the body cannot be parsed.
                    throw NetworkCallException(null)
                }
            }
        }

    override suspend fun getContactsForCommunity(id: UUID): Result<List<Contact>> = withContext(Dispatchers.IO) {

            val response = relayNetworkService.getContactsForCommunity(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                id
            ).awaitResponse()
            if (response.isSuccessful) {
                // body() is asserted non-null, so a successful response without a body throws
                // NullPointerException instead of NetworkCallException. Each item is turned into a
                // Contact by ContactTransformer, keeping the server's order.
                return@withContext Result.success(response.body()!!.map {
                    ContactTransformer.toContact(it)
                })
            } else {
                if (response.errorBody() != null) {
                    // Use the server's "message" field from the error body when present
                    throw NetworkCallException(
                        runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }.run {
                            // A JSON object with no message key, such as {"error":"x"}, also
                            // yields a null message.
                            if (has("message")) getString("message") else null
                        }
                    )
                } else {
                    throw NetworkCallException(null)
                }
            }

    }

}
