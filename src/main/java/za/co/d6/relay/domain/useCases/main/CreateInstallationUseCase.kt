/*
 * Creates an installation from the payload via LoginRepository; UpdateInstallationUseCase later
 * needs the id in the returned InstallationOut.
 */
package za.co.d6.relay.domain.useCases.main

import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.models.output.InstallationOut
import za.co.d6.relay.domain.repositories.LoginRepository

class CreateInstallationUseCase(private val loginRepository: LoginRepository) {

    suspend fun createInstallation(payload: InstallationIn): Result<InstallationOut> =
        loginRepository.createInstallation(payload)

}
