/*
 * Runs a two-step phone number change: updatePhone stores the number, fetches an integrity token
 * and asks UpdatePhoneUseCase for an OTP, posting the outcome to otpRequested. submitOTP then
 * sends the same stored number with the user's code and posts the outcome to updated. Both steps
 * run in viewModelScope and turn any thrown exception into an errorMessage value through
 * ExceptionHelper. updatePhone must run first, because submitOTP reads phone.
 */
package za.co.d6.relay.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.useCases.profile.SubmitOTPUpdatePhoneUseCase
import za.co.d6.relay.domain.useCases.profile.UpdatePhoneUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.IntegrityHelper

class UpdatePhoneViewModel(application: Application, private val updatePhoneUseCase : UpdatePhoneUseCase, private val submitOTPUpdatePhoneUseCase : SubmitOTPUpdatePhoneUseCase) : AndroidViewModel(application) {
    /**
     * Carries the number from the first step to the second; while it is null, phone!! throws and
     * the catch posts an errorMessage.
     */
    var phone: String? = null
    var user: MutableLiveData<User?> = MutableLiveData<User?>()
    var otpRequested: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    var errorMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    var updated: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    fun updatePhone(phone: String) {
        this.phone = phone

        // Both callbacks go on to doUpdatePhone, so the OTP request is sent whether or not a token
        // arrives.
        IntegrityHelper.requestVerdict(object: IntegrityHelper.IntegrityTokenListener {
            override fun onCompleted(token: String) {
                doUpdatePhone(token)
            }

            override fun onFailed(message: String?) {
                // Continue without an integrity token
                doUpdatePhone(null)
            }

        })
    }

    private fun doUpdatePhone(gpiToken: String?) {
        viewModelScope.launch {
            try {
                val envModeHelper = EnvModeHelper(getApplication<Application>().baseContext)
                // A failed result is posted as null
                val data: Boolean? = updatePhoneUseCase.updatePhoneNumber(envModeHelper.getAppID(), phone!!, gpiToken).getOrNull()
                // postValue hands the value to observers on the main thread, whichever thread the
                // coroutine is on.
                otpRequested.postValue(data)
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, e))
            }
        }
    }


    fun submitOTP(otp: String) {
        viewModelScope.launch {
            try {
                // A failed result is posted as null
                val data: Boolean? = submitOTPUpdatePhoneUseCase.submitOTPUpdatePhone(phone!!, otp).getOrNull()
                updated.postValue(data)
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, e))
            }
        }
    }
}
