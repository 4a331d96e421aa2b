/*
 * Runs a two-step email change made of a request followed by OTP confirmation. updateEmail stores
 * the new address in email, asks IntegrityHelper for a token, and then calls doUpdateEmail. That
 * call passes the app id, the address and the token to UpdateEmailUseCase and posts the outcome to
 * otpRequested. submitOTP sends the stored address with the OTP and posts the outcome to updated.
 * Both coroutines catch exceptions and post them to errorMessage as text built by
 * ExceptionHelper.handle.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.domain.useCases.profile.SubmitOTPUpdateEmailUseCase
import za.co.d6.relay.domain.useCases.profile.UpdateEmailUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.IntegrityHelper

class UpdateEmailViewModel(application: Application,
                           private val getMeUseCase: GetMeUseCase,
                           private val updateEmailUseCase: UpdateEmailUseCase,
                           private val submitOTPUpdateEmailUseCase: SubmitOTPUpdateEmailUseCase):
    AndroidViewModel(application) {

    /**
     * The address saved by updateEmail and read again by submitOTP, so calling submitOTP first
     * makes email!! throw inside its try block, and that error is posted to errorMessage.
     */
    var email: String? = null
    var user = MutableLiveData<User>()
    var otpRequested = MutableLiveData<Boolean>()
    var updated =MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    fun updateEmail(email: String){
        // The address is stored before the verdict request because the callback reads it later.
        this.email = email

        IntegrityHelper.requestVerdict(object : IntegrityHelper.IntegrityTokenListener {
            override fun onCompleted(token: String) {
                doUpdateEmail(token)
            }

            // A failed integrity check does not stop the update, which goes ahead with a null
            // token.
            override fun onFailed(message: String?) {
                doUpdateEmail(null)
            }
        })

    }

    private fun doUpdateEmail(gpiToken: String?){
        viewModelScope.launch {
            try {
                val result = updateEmailUseCase.updateEmail(
                    EnvModeHelper(getApplication<Application>().baseContext).appID,
                    email!!,
                    gpiToken
                )
                // A failed Result posts null here, while exceptions thrown by the call go to the
                // catch block.
                val otpRequested = result.getOrNull()
                this@UpdateEmailViewModel.otpRequested.postValue(otpRequested)
            }catch (e:Exception){
                this@UpdateEmailViewModel.errorMessage.postValue(
                    ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                )
            }
        }
    }
    fun submitOTP(otp: String){
        viewModelScope.launch {
            try {
                val result =
                    submitOTPUpdateEmailUseCase.submitOTPUpdateEmail(
                        email!!,
                        otp
                    )
                // Posts true, false or null, with null coming from a failed Result.
                updated.postValue(result.getOrNull())
            }catch (e:Exception){
                this@UpdateEmailViewModel.errorMessage.postValue(
                    ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                )
            }
        }
    }

}
