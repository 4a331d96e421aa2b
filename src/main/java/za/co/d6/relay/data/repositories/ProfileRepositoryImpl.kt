/*
 * Carries out profile changes through the identity service: updating the name, and changing the
 * email or phone in two steps (request an OTP, then submit it). Each call runs on Dispatchers.IO,
 * reads the access token from SharedPreferencesManager at call time and sends it as a Bearer
 * header. A successful HTTP response returns Result.success(true). A failed one is not wrapped in
 * Result.failure but thrown as NetworkCallException, carrying the error body's "message" field or
 * null. Only updateMe changes stored state, clearing USER_DETAILS_REQUIRED on success.
 */
package za.co.d6.relay.data.repositories

import android.app.Application
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.requests.GetOTPUpdatePhoneRequest
import za.co.d6.relay.data.network.requests.GetOTPWithEmailRequest
import za.co.d6.relay.data.network.requests.SubmitOTPUpdateEmailRequest
import za.co.d6.relay.data.network.requests.SubmitOTPUpdatePhoneRequest
import za.co.d6.relay.data.network.requests.UpdateMeRequest
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.repositories.ProfileRepository

/**
 * The repository takes its storage and network services as constructor arguments, but resolves the
 * Application itself through KoinComponent.
 */
class ProfileRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val relayNetworkService: BaseNetworkService,
    private val identityNetworkService: BaseNetworkService
): ProfileRepository, KoinComponent {

    /**
     * get() resolves when the instance is built, so Koin must already be started with an
     * Application registered, or construction fails.
     */
    private val application: Application = get()

    /**
     * Sends the new first and last name with the stored access token. Success returns true, and
     * any non-2xx response throws instead of returning.
     */
    override suspend fun updateMe(firstName: String, lastName: String): Result<Any> {
        return withContext(Dispatchers.IO){
            val request = UpdateMeRequest(firstName, lastName)

            val response = identityNetworkService.updateMe(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                request
            ).awaitResponse()

            if (response.isSuccessful) {
                // The flag is cleared only after the server accepts the update, so a failed call
                // leaves USER_DETAILS_REQUIRED as it was.
                sharedPreferencesManager.save(SharedPreferencesManager.USER_DETAILS_REQUIRED, false)
                // Inside this branch isSuccessful is always true, so every success result holds
                // true.
                Result.success(response.isSuccessful)
            } else {
                // A non-null error body is read once through charStream; readText consumes it, so
                // it cannot be read again afterwards.
                if (response.errorBody() != null) {

                    // Extract error message from JSONObject error message "message"
                    val errorJson = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                    // If the body is {"message":"Name too long"}, the exception carries "Name too
                    // long". If the body is plain text such as "Bad gateway", the JSONObject parse
                    // fails inside runCatching, the empty object has no "message", and null is
                    // passed on.
                    val errorMessage = if(errorJson.has("message")){
                        errorJson.getString("message")
                    } else {
                        null
                    }

                    // The throw escapes withContext and reaches the caller, so callers must catch
                    // NetworkCallException as well as check the Result.
                    throw NetworkCallException(errorMessage)
                } else {
                    throw NetworkCallException(null)
                }
            }
        }
    }

    /**
     * Asks the identity service to start an email change for this app id. gpiToken may be null and
     * is passed through unchanged, and the request's last argument is fixed to false.
     */
    override suspend fun updateEmail(appId: String, email: String, gpiToken: String?): Result<Boolean> {
        return withContext(Dispatchers.IO){
            val request = GetOTPWithEmailRequest(appId, email, gpiToken, false)

            val response = identityNetworkService.updateEmail(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                request
            ).awaitResponse()

            if (response.isSuccessful) {
                Result.success(response.isSuccessful)
            } else {
                if (response.errorBody() != null) {
                    // Extract error message from JSONObject error message "message"
                    val errorJson = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                    val errorMessage = if(errorJson.has("message")){
                        errorJson.getString("message")
                    } else {
                        null
                    }
                    // This is the same error mapping as updateMe: the body's "message" if present,
                    // otherwise null.
                    throw NetworkCallException(errorMessage)
                } else {
                    throw NetworkCallException(null)
                }
            }
        }
    }

    /**
     * Completes the email change by sending the address and the OTP together. Nothing is kept from
     * updateEmail, so the caller supplies the email again.
     */
    override suspend fun submitOTPUpdateEmail(email: String, otp: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            val request = SubmitOTPUpdateEmailRequest(email, otp)
            val response = identityNetworkService.submitOTPUpdateEmail(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                request
            ).awaitResponse()

            if (response.isSuccessful) {
                Result.success(response.isSuccessful)
            } else {
                if (response.errorBody() != null) {

                    // Extract error message from JSONObject error message "message"
                    val errorJson = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                    val errorMessage = if(errorJson.has("message")){
                        errorJson.getString("message")
                    } else {
                        null
                    }

                    // An OTP the server rejects ends up here as an exception, not as
                    // Result.failure.
                    throw NetworkCallException(errorMessage)
                } else {
                    throw NetworkCallException(null)
                }
            }
        }
    }

    /**
     * Starts a phone number change in the same way updateEmail does. gpiToken is nullable and the
     * last request argument is fixed to false.
     */
    override suspend fun updatePhoneNumber(appId: String, phone: String, gpiToken: String?): Result<Boolean> {
        return withContext(Dispatchers.IO){
            val request = GetOTPUpdatePhoneRequest(appId, phone, gpiToken, false)

            val response = identityNetworkService.updatePhoneNumber(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                request
            ).awaitResponse()

            if (response.isSuccessful) {
                Result.success(response.isSuccessful)
            } else {
                if (response.errorBody() != null) {
                    // Extract error message from JSONObject error message "message"
                    val errorJson = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                    val errorMessage = if(errorJson.has("message")){
                        errorJson.getString("message")
                    } else {
                        null
                    }
                    // A missing or non-JSON error body yields NetworkCallException(null).
                    throw NetworkCallException(errorMessage)
                } else {
                    throw NetworkCallException(null)
                }
            }
        }
    }

    /**
     * Submits the phone number with its OTP. No state links this call to updatePhoneNumber, so
     * both values come from the caller.
     */
    override suspend fun submitOTPUpdatePhone(phoneNumber: String, otp: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            val request = SubmitOTPUpdatePhoneRequest(phoneNumber, otp)
            val response = identityNetworkService.submitOTPUpdatePhone(
                "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}",
                request
            ).awaitResponse()

            if (response.isSuccessful) {
                Result.success(response.isSuccessful)
            } else {
                if (response.errorBody() != null) {

                    // Extract error message from JSONObject error message "message"
                    val errorJson = runCatching { JSONObject(response.errorBody()!!.charStream().readText()) }.getOrElse { JSONObject() }
                    val errorMessage = if(errorJson.has("message")){
                        errorJson.getString("message")
                    } else {
                        null
                    }

                    throw NetworkCallException(errorMessage)
                } else {
                    // If the response has no error body at all, the exception carries no message.
                    throw NetworkCallException(null)
                }
            }
        }
    }
}
