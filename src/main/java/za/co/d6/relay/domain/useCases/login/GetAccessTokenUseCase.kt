/*
 * Packs grant type, client id, client secret, phone or email, and OTP into an AccessTokenIn, in
 * that order, and passes it to LoginRepository.getAccessToken.
 */
package za.co.d6.relay.domain.useCases.login

import za.co.d6.relay.domain.models.input.AccessTokenIn
import za.co.d6.relay.domain.models.output.AccessTokenOut
import za.co.d6.relay.domain.repositories.LoginRepository

/**
 * Exchanges the OTP for tokens; the repository stores them.
 */
class GetAccessTokenUseCase(private val loginRepository: LoginRepository) {
    /**
     * All five parameters are Strings, so a swapped pair still compiles.
     */
    suspend fun getAccessToken(
        grantType: String,
        clientId: String,
        clientSecret: String,
        phoneOrEmail: String,
        otp: String
    ): Result<AccessTokenOut> =
        loginRepository.getAccessToken(AccessTokenIn(grantType, clientId, clientSecret, phoneOrEmail, otp))
}
