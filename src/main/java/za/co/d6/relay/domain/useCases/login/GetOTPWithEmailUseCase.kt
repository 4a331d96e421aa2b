package za.co.d6.relay.domain.useCases.login

import za.co.d6.relay.domain.repositories.LoginRepository

/**
 * gpiToken is null when no integrity token could be had; the OTP is still requested.
 */
class GetOTPWithEmailUseCase(private val loginRepository: LoginRepository) {
    /**
     * appId and email are required; only gpiToken may be null.
     */
    suspend fun getOTP(appId: String, email: String, gpiToken: String?): Result<Boolean> = loginRepository.getOTPWithEmail(appId, email, gpiToken)
}
