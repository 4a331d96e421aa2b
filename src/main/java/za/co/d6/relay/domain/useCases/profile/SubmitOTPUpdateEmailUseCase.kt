/*
 * Completes an email change by sending the new email and its OTP to ProfileRepository;
 * UpdateEmailUseCase requests that OTP.
 */
package za.co.d6.relay.domain.useCases.profile

import za.co.d6.relay.domain.repositories.ProfileRepository

class SubmitOTPUpdateEmailUseCase(private val profileRepository: ProfileRepository) {
    suspend fun submitOTPUpdateEmail(email: String, otp: String): Result<Boolean> = profileRepository.submitOTPUpdateEmail(email, otp)
}
