package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.BlockMessage
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.useCases.main.CreateInstallationUseCase
import za.co.d6.relay.domain.useCases.main.GetBlockedMessageUseCase
import za.co.d6.relay.domain.useCases.main.UpdateInstallationUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.CommunityHelper
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * State of the main screen: the user and their communities, the community filter, and the
 * splash screen's block message and the push installation.
 */
class MainViewModel(
    application: Application,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val getMeUseCase: GetMeUseCase,
    private val getBlockedMessageUseCase: GetBlockedMessageUseCase,
    private val createInstallationUseCase: CreateInstallationUseCase,
    private val updateInstallationUseCase: UpdateInstallationUseCase
) : AndroidViewModel(application) {

    // A null filter means all communities.
    val currentFilter = MutableLiveData<Community?>()
    val currentFilterSet = MutableLiveData<Boolean>()
    val page = MutableLiveData(0)
    // A new view model starts with a refresh pending, so the drawer loads the user on its first
    // show of the main screen.
    val refresh = MutableLiveData(true)
    val selectedNotice = MutableLiveData<Notice?>()
    val refreshedNotice = MutableLiveData<Notice?>()
    val blockMessage = MutableLiveData<BlockMessage?>()

    private val userData = MutableLiveData<User?>()
    // Mutable: the profile screen posts the user it loaded or saved, which the drawer header shows.
    @get:JvmName("userData")
    val user: MutableLiveData<User?> get() = userData

    private val communities = MutableLiveData<List<Community>>()
    private val initLoadCompleted = MutableLiveData<Boolean?>()

    // The property and getErrorMessage() both stay, as their callers use both forms.
    @get:JvmName("errorMessageData")
    val errorMessage = MutableLiveData<String?>()

    fun getErrorMessage(): LiveData<String?> = errorMessage

    fun getCommunities(): LiveData<List<Community>> = communities

    fun getInitLoadCompleted(): LiveData<Boolean?> = initLoadCompleted

    /**
     * Loads the user; their communities become the filter list of the drawer.
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                val user = getMeUseCase.getMe(appId()).getOrNull()
                userData.postValue(user)
                CommunityHelper.communities = user?.communities ?: emptyList()
                communities.postValue(user?.communities ?: emptyList())
                initLoadCompleted.postValue(true)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    /**
     * Posts the server's block message, or one that doesn't show when the check can't be made, so
     * the splash always gets an answer.
     */
    fun getBlockedMessage() {
        viewModelScope.launch {
            val message = try {
                getBlockedMessageUseCase.getBlockedMessage(appId(), version()).getOrNull()
            } catch (e: Exception) {
                null
            }
            blockMessage.postValue(message ?: BlockMessage(false, null, null, null))
        }
    }

    /**
     * Registers the push tokens with the backend: the first time creates the installation, later
     * calls update it.
     */
    fun installation(token: String?, type: String?, debug: Boolean) {
        val payload = InstallationIn(
            token,
            type,
            version(),
            sharedPreferencesManager.getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD) == Globals.ENV_PROD,
            appId(),
            debug
        )
        viewModelScope.launch {
            try {
                val installationId = sharedPreferencesManager.getValueString(SharedPreferencesManager.INSTALLATION_ID)
                if (installationId.isEmpty()) {
                    createInstallationUseCase.createInstallation(payload)
                } else {
                    updateInstallationUseCase.updateInstallation(installationId, payload)
                }
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    /**
     * Drops the loaded notices state so the list starts again from the first page.
     */
    fun clear() {
        page.value = 0
        selectedNotice.value = null
        refreshedNotice.value = null
    }

    private fun appId(): String = EnvModeHelper(getApplication()).appID

    private fun version(): String {
        val context = getApplication<Application>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
