package za.co.d6.relay.domain.useCases.login

import za.co.d6.relay.domain.repositories.LoginRepository

class CallMeWithOTPUseCase(private val loginRepository: LoginRepository) {
    /**
     * Passes the phone through unchanged; repository failures come back inside the Result.
     */
    suspend fun callMeWithOTP(phone: String): Result<Boolean> = loginRepository.callMeWithOTP(phone)
}
