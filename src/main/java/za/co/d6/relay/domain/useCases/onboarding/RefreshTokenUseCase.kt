/*
 * Builds a RefreshTokenIn from grant type, client id, client secret and refresh token, in that
 * order, and passes it to LoginRepository.refreshToken.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.models.input.RefreshTokenIn
import za.co.d6.relay.domain.repositories.LoginRepository

/**
 * The repository stores the new tokens.
 */
class RefreshTokenUseCase(private val loginRepository: LoginRepository) {
    suspend fun refreshToken(
        grantType: String,
        clientId: String,
        clientSecret: String,
        refreshToken: String
    ): Result<Boolean> =
        loginRepository.refreshToken(RefreshTokenIn(grantType, clientId, clientSecret, refreshToken))
}
