/*
 * Passes an installation id to the login repository to migrate the push token, returning its
 * Result unchanged.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.repositories.LoginRepository

class MigratePushTokenUseCase(
    private val loginRepository: LoginRepository
) {
    suspend fun migratePushToken(installationId: String): Result<Boolean> {
        return loginRepository.migratePushToken(installationId)
    }
}
