/*
 * Calls LoginRepository.register with no input and returns its RegisterOut Result unchanged.
 */
package za.co.d6.relay.domain.useCases.login

import za.co.d6.relay.domain.models.output.RegisterOut
import za.co.d6.relay.domain.repositories.LoginRepository

class RegisterUseCase(private val loginRepository: LoginRepository) {
    suspend fun register(): Result<RegisterOut> = loginRepository.register()
}
