package za.co.d6.relay.domain.useCases.profile

import za.co.d6.relay.domain.repositories.ProfileRepository

/**
 * Asks for an OTP to the new address; SubmitOTPUpdateEmailUseCase completes the change.
 */
class UpdateEmailUseCase(private val profileRepository: ProfileRepository) {
    /**
     * gpiToken may be null, as for GetOTPWithEmailUseCase; appId and email are required.
     */
    suspend fun updateEmail(appId: String, email: String, gpiToken: String?): Result<Boolean> = profileRepository.updateEmail(appId, email, gpiToken)
}
