/*
 * Suspending profile edits: updating the name, requesting an email or phone change, and submitting
 * an OTP together with the new email or phone number.
 */
package za.co.d6.relay.domain.repositories

interface ProfileRepository {
    suspend fun updateMe(firstName: String, lastName: String): Result<Any?>
    suspend fun updateEmail(appId: String, email: String, gpiToken: String?): Result<Boolean>
    suspend fun updatePhoneNumber(appId: String, phoneNumber: String, gpiToken: String?): Result<Boolean>
    suspend fun submitOTPUpdatePhone(phoneNumber: String, otp: String): Result<Boolean>
    suspend fun submitOTPUpdateEmail(email: String, otp: String): Result<Boolean>
}
