package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.useCases.login.RegisterUseCase
import za.co.d6.relay.domain.useCases.onboarding.UpdateMeUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * The profile screen's user. Loading, saving the names and registering after a phone or e-mail
 * change all end by posting the user as the server now has it.
 */
class ProfileViewModel(
    application: Application,
    private val getMeUseCase: GetMeUseCase,
    private val updateMeUseCase: UpdateMeUseCase,
    private val registerUseCase: RegisterUseCase
) : AndroidViewModel(application) {

    private val userData = MutableLiveData<User>()
    // The property and getUser() both stay, as their callers use both forms.
    @get:JvmName("userData")
    val user: LiveData<User> get() = userData

    val errorMessage = MutableLiveData<String?>()

    /**
     * Only reloads the user, with no step before it.
     */
    fun getUser() = load { }

    fun updateMe(firstName: String, lastName: String) = load {
        updateMeUseCase.updateMe(firstName, lastName).getOrThrow()
    }

    /**
     * Registers the user again after the identity server confirmed a new phone number or e-mail.
     */
    fun register() = load {
        registerUseCase.register().getOrThrow()
    }

    /**
     * Runs the step, then reloads the user. An ended session is left to AppActivity's handler.
     */
    private fun load(step: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                // Runs before the reload, so the posted user reflects the step. If the step fails,
                // the user isn't reloaded.
                step()
                // A failed reload shows as an error, never as a null user.
                userData.postValue(getMeUseCase.getMe(EnvModeHelper(getApplication()).appID).getOrThrow())
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }
}
