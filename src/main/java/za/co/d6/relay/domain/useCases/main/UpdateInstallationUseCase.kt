/*
 * Updates the installation with the given id, the one CreateInstallationUseCase returned in
 * InstallationOut, sending the new payload through LoginRepository.
 */
package za.co.d6.relay.domain.useCases.main

import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.models.output.InstallationOut
import za.co.d6.relay.domain.repositories.LoginRepository

class UpdateInstallationUseCase(private val loginRepository: LoginRepository) {

    suspend fun updateInstallation(id: String, payload: InstallationIn): Result<InstallationOut> =
        loginRepository.updateInstallation(id, payload)

}
