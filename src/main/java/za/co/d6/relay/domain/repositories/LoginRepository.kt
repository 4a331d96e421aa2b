/*
 * Contract for sign-in and device setup: exchanging input for an access token, refreshing it,
 * registering, requesting one-time passwords by email, SMS or call, managing installations, and
 * migration. Every method suspends and wraps its outcome in a Result.
 */
package za.co.d6.relay.domain.repositories

import za.co.d6.relay.domain.models.MigrationVideo
import za.co.d6.relay.domain.models.input.AccessTokenIn
import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.models.input.RefreshTokenIn
import za.co.d6.relay.domain.models.output.AccessTokenOut
import za.co.d6.relay.domain.models.output.InstallationOut
import za.co.d6.relay.domain.models.output.RegisterOut

interface LoginRepository {
    suspend fun getAccessToken(accessTokenIn: AccessTokenIn): Result<AccessTokenOut>
    suspend fun refreshToken(payload: RefreshTokenIn): Result<Boolean>
    suspend fun register(): Result<RegisterOut>
    /**
     * gpiToken is nullable here and in getOTPWithSMS, so both OTP requests accept a call with no
     * token.
     */
    suspend fun getOTPWithEmail(appId: String, email: String, gpiToken: String?): Result<Boolean>
    suspend fun getOTPWithSMS(appId: String, phone: String, gpiToken: String?): Result<Boolean>
    suspend fun callMeWithOTP(phone: String): Result<Boolean>
    suspend fun createInstallation(payload: InstallationIn): Result<InstallationOut>
    suspend fun updateInstallation(id: String, payload: InstallationIn): Result<InstallationOut>
    suspend fun connectUser(accessToken: String): Result<Boolean>
    suspend fun migrate(): Result<Boolean>
    suspend fun getMigrationVideo(): Result<MigrationVideo>
    suspend fun migratePushToken(installationId: String): Result<Boolean>
    /**
     * Unlinking takes the installation id and an access token, unlike updateInstallation, which
     * takes the id and a payload.
     */
    suspend fun unlinkInstallation(id: String, accessToken: String): Result<Boolean>
}
