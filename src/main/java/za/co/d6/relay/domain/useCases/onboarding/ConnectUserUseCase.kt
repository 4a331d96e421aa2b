/*
 * Forwards an access token to the login repository and returns the repository's Result unchanged.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.repositories.LoginRepository

class ConnectUserUseCase(
    private val loginRepository: LoginRepository
) {
    suspend fun connectUser(accessToken: String): Result<Boolean> {
        return loginRepository.connectUser(accessToken)
    }
}
