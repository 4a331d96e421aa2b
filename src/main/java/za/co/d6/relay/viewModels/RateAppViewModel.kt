package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import za.co.d6.relay.domain.useCases.main.SubmitAppRatingUseCase
import za.co.d6.relay.utils.ExceptionHelper

/**
 * Sends the rate-app sheet's rating and its optional feedback.
 */
class RateAppViewModel(
    application: Application,
    private val submitAppRatingUseCase: SubmitAppRatingUseCase
) : AndroidViewModel(application) {

    // Non-null once a rating has been sent; the sheet resets it after handling it.
    val ratingSubmitted = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<String?>()

    fun submitAppRating(isNegative: Boolean, feedback: String?) {
        viewModelScope.launch {
            try {
                // A failed result is thrown and shown as an error, leaving ratingSubmitted
                // unchanged.
                ratingSubmitted.postValue(submitAppRatingUseCase.submitAppRating(isNegative, feedback).getOrThrow())
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }
}
