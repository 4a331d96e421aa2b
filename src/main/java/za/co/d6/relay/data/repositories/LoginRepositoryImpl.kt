/*
 * Wraps the login, OTP, token, installation and migration calls of two network services, each run
 * on the IO dispatcher and awaited as a Retrofit response. Every method follows one path: build
 * the request, await it, turn a non-2xx response into a thrown NetworkCallException through fail,
 * and otherwise map the body into a Result. The shared state is shared preferences: saveToken
 * stores the access and refresh tokens with their expiry, and bearer reads the access token back
 * on each call, so a token saved by getAccessToken or refreshToken is the one the relay calls send
 * next.
 */
package za.co.d6.relay.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.data.network.requests.GetOTPWithEmailRequest
import za.co.d6.relay.data.network.requests.GetOTPWithSMSRequest
import za.co.d6.relay.data.network.requests.InstallationRequest
import za.co.d6.relay.data.network.requests.MigratePushTokenRequest
import za.co.d6.relay.data.network.requests.ResendOTPWithSMSRequest
import za.co.d6.relay.data.network.requests.UpdateInstallationRequest
import za.co.d6.relay.data.network.responses.AccessTokenResponse
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.MigrationVideo
import za.co.d6.relay.domain.models.input.AccessTokenIn
import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.models.input.RefreshTokenIn
import za.co.d6.relay.domain.models.output.AccessTokenOut
import za.co.d6.relay.domain.models.output.InstallationOut
import za.co.d6.relay.domain.models.output.RegisterOut
import za.co.d6.relay.domain.repositories.LoginRepository

/**
 * OTP and token calls go to the identity service, the rest to the relay service. Tokens and the
 * installation id received are kept in shared preferences, where the other repositories read them.
 * As elsewhere, a failed call throws NetworkCallException with the error body's "message".
 */
class LoginRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val identityNetworkService: BaseNetworkService,
    private val relayNetworkService: BaseNetworkService
) : LoginRepository {

    /**
     * Reads the stored access token at every call rather than once, so each request carries
     * whatever saveToken last wrote.
     */
    private fun bearer() =
        "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}"

    /**
     * Returns Nothing, so the compiler knows the code after an "if (!isSuccessful) fail()" check
     * runs only for a 2xx response. The message is null when there is no error body, when the body
     * is not a JSON object (parsing then falls back to an empty one) or when it has no "message"
     * key.
     */
    private fun <T> Response<T>.fail(): Nothing = throw NetworkCallException(
        errorBody()?.let {
            runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }.run { if (has("message")) getString("message") else null }
        }
    )

    /**
     * expires_in is in seconds; EXPIRES_AT holds the moment of expiry in epoch millis.
     */
    private fun saveToken(token: AccessTokenResponse) {
        sharedPreferencesManager.save(SharedPreferencesManager.ACCESS_TOKEN, token.access_token)
        sharedPreferencesManager.save(SharedPreferencesManager.REFRESH_TOKEN, token.refresh_token)
        sharedPreferencesManager.save(
            SharedPreferencesManager.EXPIRES_AT,
            System.currentTimeMillis() + token.expires_in * 1000
        )
    }

    /**
     * The phone grant type sends phoneOrEmail as phone_number, any other as email.
     */
    override suspend fun getAccessToken(accessTokenIn: AccessTokenIn): Result<AccessTokenOut> =
        withContext(Dispatchers.IO) {
            val response = with(accessTokenIn) {
                // Only an exact match with the phone grant type takes the SMS route; every other
                // grant type goes to the email endpoint.
                if (grantType == Globals.SSO_GRANT_TYPE_PHONE) {
                    identityNetworkService.getTokenWithSMSOTP(grantType, clientId, clientSecret, phoneOrEmail, otp)
                } else {
                    identityNetworkService.getTokenWithEmailOTP(grantType, clientId, clientSecret, phoneOrEmail, otp)
                }
            }.awaitResponse()
            if (!response.isSuccessful) response.fail()
            // Reached only on success, since fail never returns.
            val token = response.body()!!
            saveToken(token)
            // The caller gets the same token fields that were just stored.
            Result.success(AccessTokenOut(token.access_token, token.expires_in, token.token_type, token.refresh_token))
        }

    /**
     * Stores the new token pair over the old one and reports only success; the token itself is not
     * returned, so callers read it from preferences.
     */
    override suspend fun refreshToken(payload: RefreshTokenIn): Result<Boolean> = withContext(Dispatchers.IO) {
        val response = identityNetworkService.refreshToken(
            payload.grantType, payload.clientId, payload.clientSecret, payload.refreshToken
        ).awaitResponse()
        if (!response.isSuccessful) response.fail()
        saveToken(response.body()!!)
        Result.success(true)
    }

    /**
     * Keeps detailsRequired in USER_DETAILS_REQUIRED, so a restart still asks for the user's
     * names; updateMe clears it.
     */
    override suspend fun register(): Result<RegisterOut> = withContext(Dispatchers.IO) {
        // Needs an access token already stored, since the registration is sent with bearer().
        val response = relayNetworkService.register(bearer()).awaitResponse()
        if (!response.isSuccessful) response.fail()
        val registerOut = RegisterOut(
            response.body()?.registered ?: false,
            response.body()?.details_required ?: false
        )
        sharedPreferencesManager.save(SharedPreferencesManager.USER_DETAILS_REQUIRED, registerOut.detailsRequired)
        Result.success(registerOut)
    }

    /**
     * Asks the identity service to send a code to the address; gpiToken may be null and is passed
     * through unchanged. Success only means the request was accepted.
     */
    override suspend fun getOTPWithEmail(appId: String, email: String, gpiToken: String?): Result<Boolean> =
        withContext(Dispatchers.IO) {
            val response = identityNetworkService.sendOTPViaEmail(
                GetOTPWithEmailRequest(appId, email, gpiToken, false)
            ).awaitResponse()
            if (!response.isSuccessful) response.fail()
            Result.success(true)
        }

    /**
     * Same flow as getOTPWithEmail, for a phone number.
     */
    override suspend fun getOTPWithSMS(appId: String, phone: String, gpiToken: String?): Result<Boolean> =
        withContext(Dispatchers.IO) {
            val response = identityNetworkService.sendOTPViaSMS(
                GetOTPWithSMSRequest(appId, phone, gpiToken, false)
            ).awaitResponse()
            if (!response.isSuccessful) response.fail()
            Result.success(true)
        }

    /**
     * Asks for the code by voice call; only the phone number is sent.
     */
    override suspend fun callMeWithOTP(phone: String): Result<Boolean> = withContext(Dispatchers.IO) {
        val response = identityNetworkService.resendOTPViaCall(ResendOTPWithSMSRequest(phone)).awaitResponse()
        if (!response.isSuccessful) response.fail()
        Result.success(true)
    }

    /**
     * The id the server gives is kept in INSTALLATION_ID, which getMe and the rating calls send.
     */
    override suspend fun createInstallation(payload: InstallationIn): Result<InstallationOut> =
        withContext(Dispatchers.IO) {
            // Unlike the update request, the create request also carries appId.
            val request = InstallationRequest(
                payload.fcmToken, payload.huaweiToken, payload.version, payload.isProduction,
                payload.appId, payload.debug
            )
            val response = relayNetworkService.createInstallation(bearer(), request).awaitResponse()
            if (!response.isSuccessful) response.fail()
            // The new id is stored before the Result is returned, so anything reading
            // INSTALLATION_ID afterwards sees it.
            val id = response.body()!!.id
            sharedPreferencesManager.save(SharedPreferencesManager.INSTALLATION_ID, id)
            Result.success(InstallationOut(id))
        }

    override suspend fun updateInstallation(id: String, payload: InstallationIn): Result<InstallationOut> =
        withContext(Dispatchers.IO) {
            val request = UpdateInstallationRequest(
                payload.fcmToken, payload.huaweiToken, payload.version, payload.isProduction, payload.debug
            )
            // Leaves INSTALLATION_ID untouched; the id the server returns is only passed back.
            val response = relayNetworkService.updateInstallation(bearer(), id, request).awaitResponse()
            if (!response.isSuccessful) response.fail()
            Result.success(InstallationOut(response.body()!!.id))
        }

    /**
     * Checks the given token (a previous app's) against the identity service. A refused token is a
     * failed Result, not an error: the caller then tries the old refresh token.
     */
    override suspend fun connectUser(accessToken: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            // Uses the given token, not the stored one.
            val response = identityNetworkService.connectUser("Bearer $accessToken").awaitResponse()
            if (!response.isSuccessful) response.fail()
            Result.success(true)
        } catch (e: UnauthorizedException) {
            Result.failure(e)
        }
    }

    override suspend fun migrate(): Result<Boolean> = withContext(Dispatchers.IO) {
        // Sent with the stored token, so it needs a token to have been obtained first.
        val response = relayNetworkService.migrate(bearer()).awaitResponse()
        if (!response.isSuccessful) response.fail()
        Result.success(true)
    }

    override suspend fun getMigrationVideo(): Result<MigrationVideo> = withContext(Dispatchers.IO) {
        // Sent without an Authorization header; the video id is null when the body or its field is
        // missing.
        val response = relayNetworkService.getMigrationVideo().awaitResponse()
        if (!response.isSuccessful) response.fail()
        Result.success(MigrationVideo(response.body()?.youtube_video_id))
    }

    override suspend fun migratePushToken(installationId: String): Result<Boolean> = withContext(Dispatchers.IO) {
        // Also sent without a token. A 2xx response without a success flag yields
        // Result.success(false), not a failure, so callers must check the value.
        val response = relayNetworkService.migratePushToken(MigratePushTokenRequest(installationId)).awaitResponse()
        if (!response.isSuccessful) response.fail()
        Result.success(response.body()?.success ?: false)
    }

    /**
     * Sent with the given token, so it still works while the stored one is being cleared.
     */
    override suspend fun unlinkInstallation(id: String, accessToken: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            val response = relayNetworkService.unlinkInstallation("Bearer $accessToken", id).awaitResponse()
            if (!response.isSuccessful) response.fail()
            // As in migratePushToken, a missing flag gives Result.success(false).
            Result.success(response.body()?.success ?: false)
        }
}
