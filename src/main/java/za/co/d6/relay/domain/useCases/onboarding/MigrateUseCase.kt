/*
 * Triggers migration through the login repository and returns its Result unchanged.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.repositories.LoginRepository

class MigrateUseCase(
    private val loginRepository: LoginRepository
) {
    suspend fun migrate(): Result<Boolean>{
        return loginRepository.migrate()
    }
}
