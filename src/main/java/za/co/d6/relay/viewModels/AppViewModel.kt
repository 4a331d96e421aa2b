package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import za.co.d6.relay.domain.repositories.LoginRepository

/**
 * App-wide calls that outlive the screen making them.
 */
class AppViewModel(
    application: Application,
    private val loginRepository: LoginRepository
) : AndroidViewModel(application) {

    /**
     * Detaches the push installation from the user who logs out. The caller restarts the activity
     * at once, which would cancel a call in viewModelScope; the user is logged out either way, so
     * a failure is dropped.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun unlinkInstallation(installationId: String, accessToken: String) {
        // Not tied to this view model's lifetime, so the call keeps running after the screen is
        // gone. Nothing observes its outcome.
        GlobalScope.launch {
            try {
                loginRepository.unlinkInstallation(installationId, accessToken)
            } catch (e: Exception) {
            }
        }
    }
}
