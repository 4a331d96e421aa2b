/*
 * Submits an app rating, with its negative flag and optional feedback, through MainRepository and
 * returns the Result unchanged.
 */
package za.co.d6.relay.domain.useCases.main

import za.co.d6.relay.domain.repositories.MainRepository

class SubmitAppRatingUseCase(private val mainRepository: MainRepository) {

    suspend fun submitAppRating(isNegative: Boolean, feedback: String?): Result<Boolean> =
        mainRepository.submitAppRating(isNegative, feedback)

}
