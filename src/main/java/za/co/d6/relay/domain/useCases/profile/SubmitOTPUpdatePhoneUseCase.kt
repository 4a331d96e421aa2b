/*
 * Forwards a phone number and otp to the profile repository, returning its Boolean Result
 * unchanged.
 */
package za.co.d6.relay.domain.useCases.profile

import za.co.d6.relay.domain.repositories.ProfileRepository

class SubmitOTPUpdatePhoneUseCase(private val profileRepository: ProfileRepository) {

    suspend fun submitOTPUpdatePhone(phone: String, otp: String): Result<Boolean> = profileRepository.submitOTPUpdatePhone(phone, otp)

}
