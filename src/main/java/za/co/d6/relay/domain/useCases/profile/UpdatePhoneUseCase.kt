/*
 * Forwards an app id, phone number and optional gpiToken to the profile repository, returning its
 * Boolean Result unchanged.
 */
package za.co.d6.relay.domain.useCases.profile

import za.co.d6.relay.domain.repositories.ProfileRepository

class UpdatePhoneUseCase(private val profileRepository: ProfileRepository) {

    suspend fun updatePhoneNumber(appId: String, phoneNumber: String, gpiToken: String?): Result<Boolean> = profileRepository.updatePhoneNumber(appId, phoneNumber, gpiToken)

}
