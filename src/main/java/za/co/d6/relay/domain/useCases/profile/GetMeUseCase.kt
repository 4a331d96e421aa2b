/*
 * Passes an app id straight to the main repository and returns its user Result unchanged.
 */
package za.co.d6.relay.domain.useCases.profile

import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.repositories.MainRepository

class GetMeUseCase(private val mainRepository: MainRepository) {

    suspend fun getMe(appId: String): Result<User> = mainRepository.getMe(appId)

}
