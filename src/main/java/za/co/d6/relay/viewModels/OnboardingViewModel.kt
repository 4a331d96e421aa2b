/*
 * Runs the onboarding sign-in flow. It requests a one-time code by SMS or email and trades that
 * code for an access token. It then registers the user, reads or updates the profile, searches and
 * pre-subscribes to communities, and handles account and push-token migration. Each public method
 * launches a coroutine in viewModelScope, calls one use case and posts the outcome to a LiveData
 * the UI observes. Most thrown errors are turned into text by ExceptionHelper and posted to
 * abortErrorMessage or userDetailsUpdateError. State is shared: method chooses phone or email,
 * getOTP stores the address, and resendOTP and getAccessToken read it back, so getOTP must run
 * first with the same method.
 */
package za.co.d6.relay.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.useCases.SearchCommunitiesUseCase
import za.co.d6.relay.domain.useCases.SubscribeCommunityUseCase
import za.co.d6.relay.domain.useCases.login.GetAccessTokenUseCase
import za.co.d6.relay.domain.useCases.login.GetOTPWithEmailUseCase
import za.co.d6.relay.domain.useCases.login.GetOTPWithSMSUseCase
import za.co.d6.relay.domain.useCases.login.RegisterUseCase
import za.co.d6.relay.domain.useCases.onboarding.ConnectUserUseCase
import za.co.d6.relay.domain.useCases.onboarding.GetMigrationVideoUseCase
import za.co.d6.relay.domain.useCases.onboarding.MigratePushTokenUseCase
import za.co.d6.relay.domain.useCases.onboarding.MigrateUseCase
import za.co.d6.relay.domain.useCases.onboarding.RefreshTokenUseCase
import za.co.d6.relay.domain.useCases.onboarding.UpdateMeUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.IntegrityHelper

class OnboardingViewModel(
    application: Application,
    private val updateMeUseCase: UpdateMeUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val registerUseCase: RegisterUseCase,
    private val connectUserUseCase: ConnectUserUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val getOTPWithSMSUseCase: GetOTPWithSMSUseCase,
    private val getOTPWithEmailUseCase: GetOTPWithEmailUseCase,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val searchCommunitiesUseCase: SearchCommunitiesUseCase,
    private val subscribeCommunityUseCase: SubscribeCommunityUseCase,
    private val migrateUseCase: MigrateUseCase,
    private val getMigrationVideoUseCase: GetMigrationVideoUseCase,
    private val migratePushTokenUseCase: MigratePushTokenUseCase
) : AndroidViewModel(application) {
    /**
     * Written only by doGetOTP. resendOTP and getAccessToken dereference these with !!, so if
     * neither was stored the resulting exception is caught and reported through abortErrorMessage.
     */
    var phone: String? = null
    var email: String? = null
    /**
     * On failure this holds a message. getOTP, resendOTP, register, connectUser and refreshToken
     * also post null after a call that did not throw, which clears any earlier message.
     */
    var abortErrorMessage = MutableLiveData<String?>()

    // User name
    var firstName = ""
    var lastName = ""

    /**
     * Only the exact value "phone" selects SMS and the phone field. Any other value, including
     * this default, takes the email branch in every method that checks it.
     */
    val method = MutableLiveData("email")

    val accessTokenReceived = MutableLiveData<Boolean>()
    val getOTPSuccess = MutableLiveData<Boolean>()
    val resendOTPSuccess = MutableLiveData<Boolean>()
    /**
     * Nullable so that a failed register Result posts null rather than a guess of true or false.
     */
    val userDetailsRequired = MutableLiveData<Boolean?>()
    val userDetailsUpdated = MutableLiveData<Boolean>()
    var userDetailsUpdateError = MutableLiveData<String?>()

    // Community data
    val communitySelectionRequired = MutableLiveData<Boolean>()
    val communities = MutableLiveData<List<Community>>()
    // True when a search returns exactly one community
    val doPreSubscription = MutableLiveData<Boolean>()

    val registered = MutableLiveData<Boolean>()
    val registrationRequired = MutableLiveData<Boolean>()
    val preSubscriptionSucceeded = MutableLiveData<Boolean>()
    val isMigration = MutableLiveData<Boolean>()
    val migrationVideoId = MutableLiveData<String?>()
    val migratedSuccessfully = MutableLiveData<Boolean?>()
    val isUserConnected = MutableLiveData<Boolean?>()
    val tokenRefreshed = MutableLiveData<Boolean?>()

    /**
     * Asks IntegrityHelper for a token first. Both callbacks continue to doGetOTP, so a failed
     * integrity check still sends the code request, just with a null token.
     */
    fun getOTP(phoneOrEmail: String) {

        IntegrityHelper.requestVerdict(object : IntegrityHelper.IntegrityTokenListener {
            override fun onCompleted(token: String) {
                doGetOTP(phoneOrEmail, token)
            }

            override fun onFailed(message: String?) {
                doGetOTP(phoneOrEmail, null)
            }
        })
    }

    /**
     * Stores the address before launching, so later resend and token calls see it. Only the field
     * matching the method is overwritten; the other keeps any earlier value.
     */
    private fun doGetOTP(phoneOrEmail: String, gpiToken: String?) {
        if (method.value == "phone") {
            phone = phoneOrEmail
        } else {
            email = phoneOrEmail
        }

        viewModelScope.launch {
            try {
                val response = if (method.value == "phone") {
                    val appID =
                        EnvModeHelper(getApplication<Application>().baseContext).appID
                    getOTPWithSMSUseCase.getOTP(appID, phone!!, gpiToken)
                } else {
                    val appID =
                        EnvModeHelper(getApplication<Application>().baseContext).appID
                    getOTPWithEmailUseCase.getOTP(appID, email!!, gpiToken)
                }
                // A failed Result gives null from getOrNull, which becomes false. A failed Result
                // also clears abortErrorMessage, because only thrown exceptions produce a message.
                getOTPSuccess.postValue(response.getOrNull() ?: false)
                abortErrorMessage.postValue(null)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * Repeats the code request for the phone or email stored by getOTP, with a fresh integrity
     * token or null if that fails.
     */
    fun resendOTP() {
        IntegrityHelper.requestVerdict(object : IntegrityHelper.IntegrityTokenListener {
            override fun onCompleted(token: String) {
                doResendOTP(token)
            }

            override fun onFailed(message: String?) {
                doResendOTP(null)
            }
        })
    }

    private fun doResendOTP(gpiToken: String?) {
        viewModelScope.launch {
            try {
                val response = if (method.value == "phone") {
                    val appID =
                        EnvModeHelper(getApplication<Application>().baseContext).appID
                    getOTPWithSMSUseCase.getOTP(appID, phone!!, gpiToken)
                } else {
                    val appID =
                        EnvModeHelper(getApplication<Application>().baseContext).appID
                    getOTPWithEmailUseCase.getOTP(appID, email!!, gpiToken)
                }
                getOTPSuccess.postValue(response.getOrNull() ?: false)
                // Posted as true whenever the call returns without throwing, even when
                // getOTPSuccess just received false.
                resendOTPSuccess.postValue(true)
                abortErrorMessage.postValue(null)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    (ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    ))
                )
            }
        }
    }

    /**
     * Builds the OTP token request. The grant type and client credentials come from string
     * resources, and the user name is the address stored by getOTP.
     */
    fun getAccessToken(otp: String) {
        viewModelScope.launch {
            try {
                val grantType =
                    if (method.value == "phone") getApplication<Application>().baseContext.getString(
                        R.string.grand_type_phone
                    )
                    else getApplication<Application>().baseContext.getString(R.string.grand_type_email)
                val clientId = getApplication<Application>().baseContext.getString(
                    R.string.identity_client_id
                )
                val clientSecret = getApplication<Application>().baseContext.getString(
                    R.string.identity_client_secret
                )
                // The method of the last code request picks both, so grant type and user name
                // always agree.
                val userName = if (method.value == "phone") phone!! else email!!
                val response =
                    getAccessTokenUseCase.getAccessToken(grantType, clientId, clientSecret, userName, otp)
                // Only the success flag is posted; this class keeps neither the token nor the
                // error from a failed Result.
                accessTokenReceived.postValue(response.isSuccess)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * Posts userDetailsUpdated and sets the Crashlytics user data only when both names are
     * non-empty. For example, firstName "A" with lastName "" posts nothing at all, so observers
     * get no signal in that case.
     */
    fun getMe() {
        viewModelScope.launch {
            try {
                val appId = EnvModeHelper(getApplication<Application>().baseContext).appID
                val response = getMeUseCase.getMe(appId)
                val user = response.getOrNull()
                if (user?.firstName.isNullOrEmpty().not() && user?.lastName.isNullOrEmpty()
                        .not()
                ) {
                    userDetailsUpdated.postValue(response.isSuccess)

                    // Setting Up Firebase Crashlytics User Info
                    Firebase.crashlytics.setUserId(user?.id.toString())

                    // A missing email or phone number is recorded as an empty string, so the key
                    // is still set.
                    Firebase.crashlytics.setCustomKeys {
                        key("user_email", user?.email ?: "")
                        key("user_phone_number", user?.phoneNumber ?: "")
                    }
                }
            } catch (e: Exception) {
                userDetailsUpdateError.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * Only a successful Result posts to userDetailsUpdated. A failed Result that does not throw
     * posts nothing.
     */
    fun updateMe(firstName: String, lastName: String) {
        viewModelScope.launch {
            try {
                val response = updateMeUseCase.updateMe(firstName, lastName)
                if (response.isSuccess) {
                    userDetailsUpdated.postValue(response.isSuccess)
                }
            } catch (e: Exception) {
                // UnauthorizedException is thrown again rather than reported through
                // userDetailsUpdateError, so it propagates out of the launched coroutine.
                if (e is UnauthorizedException) throw e
                userDetailsUpdateError.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * Registers the signed-in user and reports whether profile details are still needed.
     */
    fun register() {
        viewModelScope.launch {
            try {
                val response = registerUseCase.register()
                val registrationData = response.getOrNull()
                // viewModelScope runs on the main dispatcher, so setValue works here and updates
                // userDetailsRequired at once, before registered is posted.
                userDetailsRequired.setValue(registrationData?.detailsRequired)
                // registered is posted when there is no data or details are not required. When
                // detailsRequired is true, only userDetailsRequired becomes true, and the flow
                // goes on through updateMe.
                if (registrationData == null || !registrationData.detailsRequired) {
                    registered.postValue(response.isSuccess)
                }
                abortErrorMessage.postValue(null)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * Null filters are passed to the use case unchanged. The app id from EnvModeHelper is added as
     * the last argument.
     */
    fun searchCommunities(
        name: String?,
        countries: List<String>?,
        regionIds: List<UUID>?
    ) {
        viewModelScope.launch {
            try {
                val response = searchCommunitiesUseCase.searchCommunities(
                    name,
                    countries,
                    regionIds,
                    EnvModeHelper(getApplication<Application>().baseContext).appID
                )
                val communityList = response.getOrNull() ?: emptyList()
                communities.postValue(communityList)
                // One result gives true; zero or three results give false. A failed Result counts
                // as an empty list, so it gives false.
                doPreSubscription.postValue(communityList.size == 1)
            } catch (e: Exception) {
                // A thrown error looks to observers like an empty search, not like an error
                // message.
                communities.postValue(listOf())
                doPreSubscription.postValue(false)
            }
        }
    }

    /**
     * Posts true only when the Result holds true. A failed Result or a thrown exception both post
     * false.
     */
    fun preSubscribeCommunity(id: UUID) {
        viewModelScope.launch {
            try {
                val response = subscribeCommunityUseCase.subscribeCommunity(id)
                preSubscriptionSucceeded.postValue(response.getOrNull() ?: false)
            } catch (e: Exception) {
                preSubscriptionSucceeded.postValue(false)
            }
        }
    }

    /**
     * Clears abortErrorMessage before posting whether the connect call succeeded. A thrown error
     * posts a message and leaves isUserConnected unchanged.
     */
    fun connectUser(accessToken: String) {
        viewModelScope.launch {
            try {
                val response = connectUserUseCase.connectUser(accessToken)
                abortErrorMessage.postValue(null)
                isUserConnected.postValue(response.isSuccess)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    /**
     * migratedSuccessfully gets null when the Result fails without throwing, and false when an
     * exception is thrown, so observers can tell the two apart.
     */
    fun migrate() {
        viewModelScope.launch {
            try {
                val response = migrateUseCase.migrate()
                migratedSuccessfully.postValue(response.getOrNull())
            } catch (e: Exception) {
                migratedSuccessfully.postValue(false)
            }
        }
    }

    /**
     * Uses the standard OAuth 2.0 "refresh_token" grant type with the same client credentials as
     * getAccessToken.
     */
    fun refreshToken(refreshToken: String) {
        viewModelScope.launch {
            try {
                val clientId = getApplication<Application>().baseContext.getString(
                    R.string.identity_client_id
                )
                val clientSecret = getApplication<Application>().baseContext.getString(
                    R.string.identity_client_secret
                )
                val response =
                    refreshTokenUseCase.refreshToken("refresh_token", clientId, clientSecret, refreshToken)
                abortErrorMessage.postValue(null)
                // Like getAccessToken, only the success flag is posted here.
                tokenRefreshed.postValue(response.isSuccess)
            } catch (e: Exception) {
                abortErrorMessage.postValue(
                    ExceptionHelper.handle(
                        getApplication<Application>().baseContext,
                        e
                    )
                )
            }
        }
    }

    fun getMigrationVideo() {
        viewModelScope.launch {
            try {
                val response = getMigrationVideoUseCase.getMigrationVideo()
                // Posts null when the Result fails or holds no video id. A thrown exception is
                // ignored and posts nothing.
                migrationVideoId.postValue(response.getOrNull()?.youtubeVideoId)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Fire-and-forget: the Result is discarded and exceptions are ignored, so callers get no
     * signal about the outcome.
     */
    fun migratePushToken(installationId: String) {
        viewModelScope.launch {
            try {
                migratePushTokenUseCase.migratePushToken(installationId).getOrNull()
            } catch (_: Exception) {
            }
        }
    }
}
