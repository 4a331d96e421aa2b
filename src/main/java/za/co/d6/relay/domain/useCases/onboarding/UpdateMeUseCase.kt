/*
 * Updates the user's first and last name through ProfileRepository; the value in the Result is
 * untyped (Any?).
 */
package za.co.d6.relay.domain.useCases.onboarding

import za.co.d6.relay.domain.repositories.ProfileRepository

class UpdateMeUseCase(private val profileRepository: ProfileRepository) {
    suspend fun updateMe(firstName: String, lastName: String): Result<Any?> =
        profileRepository.updateMe(firstName, lastName)
}
