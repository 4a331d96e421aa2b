package za.co.d6.relay.domain.useCases.login

import za.co.d6.relay.domain.repositories.LoginRepository

class GetOTPWithSMSUseCase(private val loginRepository: LoginRepository) {
    /**
     * A null gpiToken is forwarded as-is, not replaced or rejected here.
     */
    suspend fun getOTP(appId: String, phone: String, gpiToken: String?): Result<Boolean> = loginRepository.getOTPWithSMS(appId, phone, gpiToken)
}
