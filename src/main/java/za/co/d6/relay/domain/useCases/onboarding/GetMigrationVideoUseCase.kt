/*
 * Fetches the migration video from the login repository and returns its Result untouched, leaving
 * any failure inside it.
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.models.MigrationVideo
import za.co.d6.relay.domain.repositories.LoginRepository

class GetMigrationVideoUseCase(private val loginRepository: LoginRepository) {
    suspend fun getMigrationVideo() : Result<MigrationVideo>{
        return loginRepository.getMigrationVideo()
    }
}
