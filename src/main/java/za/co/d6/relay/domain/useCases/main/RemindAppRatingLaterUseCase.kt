/*
 * Tells MainRepository to remind about the app rating later and returns its Result unchanged.
 */
package za.co.d6.relay.domain.useCases.main

import za.co.d6.relay.domain.repositories.MainRepository

class RemindAppRatingLaterUseCase(private val mainRepository: MainRepository) {
    suspend fun remindAppRatingLater(): Result<Boolean> = mainRepository.remindAppRatingLater()
}
