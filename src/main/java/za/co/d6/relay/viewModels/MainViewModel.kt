/*
 * Holds the main screen's state in LiveData fields, filled by coroutines in viewModelScope that
 * call use cases returning a Result and turn a failure into an exception with getOrThrow. Each
 * such method catches its own exception and posts a readable text to errorMessage through
 * ExceptionHelper, except UnauthorizedException, which it rethrows out of the coroutine. getUser
 * fills communities, and listNotices reads that list for the article and update requests, so the
 * user should be loaded before listing. listNotices restarts paging and bumps generation;
 * loadNextPage remembers the generation it started under and drops its page if a new listing began
 * meanwhile. The filter fields feed every page request through getNotices.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.UUID

import kotlinx.coroutines.launch

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.BlockMessage
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Message
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.models.input.InstallationIn
import za.co.d6.relay.domain.useCases.DeleteChannelSubscriptionUpdateUseCase
import za.co.d6.relay.domain.useCases.GetArticlesUseCase
import za.co.d6.relay.domain.useCases.GetChannelSubscriptionUpdatesUseCase
import za.co.d6.relay.domain.useCases.main.CreateInstallationUseCase
import za.co.d6.relay.domain.useCases.main.GetBlockedMessageUseCase
import za.co.d6.relay.domain.useCases.main.RemindAppRatingLaterUseCase
import za.co.d6.relay.domain.useCases.main.UpdateInstallationUseCase
import za.co.d6.relay.domain.useCases.main.notices.ListNoticesUseCase
import za.co.d6.relay.domain.useCases.main.notices.MarkNoticeUnreadUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.AdHelper
import za.co.d6.relay.utils.CommunityHelper
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * State of the main screen: the user and their communities, the community filter, the notices list
 * with its paging and filters, and the splash screen's block message and the push installation.
 */
class MainViewModel(
    application: Application,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val getMeUseCase: GetMeUseCase,
    private val getBlockedMessageUseCase: GetBlockedMessageUseCase,
    private val createInstallationUseCase: CreateInstallationUseCase,
    private val updateInstallationUseCase: UpdateInstallationUseCase,
    private val listNoticesUseCase: ListNoticesUseCase,
    private val markNoticeUnreadUseCase: MarkNoticeUnreadUseCase,
    private val getChannelSubscriptionUpdatesUseCase: GetChannelSubscriptionUpdatesUseCase,
    private val deleteChannelSubscriptionUpdateUseCase: DeleteChannelSubscriptionUpdateUseCase,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val remindAppRatingLaterUseCase: RemindAppRatingLaterUseCase
) : AndroidViewModel(application) {

    // A null filter means all communities.
    val currentFilter = MutableLiveData<Community?>()
    val currentFilterSet = MutableLiveData<Boolean>()
    /**
     * Zero-based index of the last loaded notices page; listNotices resets it and loadNextPage
     * advances it only after a page arrives.
     */
    val page = MutableLiveData(0)
    /**
     * Counts started listings; a page load whose captured value no longer matches belongs to an
     * older filter and is discarded.
     */
    private var generation = 0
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
    /**
     * Stays null until the first successful user load posts true; a failed load never sets it.
     */
    private val initLoadCompleted = MutableLiveData<Boolean?>()

    // The property and getErrorMessage() both stay, as their callers use both forms.
    @get:JvmName("errorMessageData")
    val errorMessage = MutableLiveData<String?>()

    fun getErrorMessage(): LiveData<String?> = errorMessage

    /**
     * Page size sent to the server; a shorter page marks the end, so 7 notices give reachedEnd
     * true, while exactly 10 leave it false until a following page comes back shorter.
     */
    val PER_PAGE = 10
    // The loaded pages of the notices list, with the channel subscription updates on top.
    val notices = MutableLiveData<List<Message>?>()
    val reachedEnd = MutableLiveData<Boolean>()

    // The filters of the notice filter sheet; empty lists filter nothing.
    var importantOnly = false
    var unreadOnly = false
    var channelFilters: List<UUID> = emptyList()
    var noticeTypeFilters: List<String> = emptyList()
    val noticesFiltered = MutableLiveData(false)

    fun getCommunities(): LiveData<List<Community>> = communities

    fun getInitLoadCompleted(): LiveData<Boolean?> = initLoadCompleted

    /**
     * Loads the user; their communities become the filter list of the drawer.
     */
    fun getUser() {
        viewModelScope.launch {
            try {
                // A failed Result throws here and lands in the catch below, so nothing is posted.
                val user = getMeUseCase.getMe(appId()).getOrThrow()
                userData.postValue(user)
                // The helper's copy is set before the LiveData post, so code reading
                // CommunityHelper sees the communities as soon as this line runs.
                CommunityHelper.communities = user?.communities ?: emptyList()
                communities.postValue(user?.communities ?: emptyList())
                initLoadCompleted.postValue(true)
            } catch (e: Exception) {
                // Rethrown rather than shown as a message, so an expired session leaves the
                // coroutine as an exception.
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
                // Both a failed Result (through getOrNull) and a thrown exception end as null.
                getBlockedMessageUseCase.getBlockedMessage(appId(), version()).getOrNull()
            } catch (e: Exception) {
                null
            }
            // The fallback keeps the splash from waiting forever when the check fails.
            blockMessage.postValue(message ?: BlockMessage(false, null, null, null))
        }
    }

    /**
     * Registers the push tokens with the backend: the first time creates the installation, later
     * calls update it.
     */
    fun installation(token: String?, type: String?, debug: Boolean) {
        // Built before the launch, on the caller's thread; the production flag is true when the
        // ENV preference equals ENV_PROD, which is also its value when nothing is stored.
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
                // An empty stored id is read as no installation yet.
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
     * Loads the first page of notices of the current filter, the channel subscription updates of
     * the filtered community (of every community without a filter), and the sponsored articles the
     * list mixes in.
     */
    fun listNotices() {
        // setValue, so this must be called on the main thread, like the other direct assignments
        // here.
        page.value = 0
        // Bumped before the launch so any loadNextPage already waiting sees the change and drops
        // its result.
        generation++
        viewModelScope.launch {
            try {
                // Read from the LiveData, so it is empty if getUser's post hasn't landed yet.
                val ids = getCommunities().value.orEmpty().map { it.id }
                // Articles are ads: without them the list still shows.
                AdHelper.articles = try {
                    getArticlesUseCase.getArticles(ids).getOrNull() ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
                // With a filter only that community is asked; without one, one request per
                // community, flattened in community order. A single failed request throws and
                // abandons the whole listing.
                val updates = (currentFilter.value?.let { listOf(it.id) } ?: ids).flatMap {
                    getChannelSubscriptionUpdatesUseCase.getChannelSubscriptionUpdates(appId(), it).getOrThrow()
                }
                val list = getNotices(0)
                // Judged on the notices alone; the updates on top don't count toward a page.
                reachedEnd.postValue(list.size < PER_PAGE)
                // Updates come first, so the list is the updates followed by page 0.
                notices.postValue(updates + list)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    fun loadNextPage() {
        // Captured before the launch so the comparison below sees whether listNotices ran while
        // the page was loading.
        val gen = generation
        viewModelScope.launch {
            try {
                // Read at launch; because page advances only on success, a failed load asks for
                // the same page again, e.g. with page 2 loaded this requests 3.
                val next = (page.value ?: 0) + 1
                val list = getNotices(next)
                // A stale page from before a new listing or filter change is dropped without
                // touching page or the list.
                if (gen != generation) return@launch
                page.value = next
                reachedEnd.postValue(list.size < PER_PAGE)
                // Appended after everything already shown, updates included.
                notices.postValue(notices.value.orEmpty() + list)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    /**
     * Arguments passed as null apply no filter; empty filter lists become null for the same
     * reason, and a null community id covers all communities.
     */
    private suspend fun getNotices(page: Int): List<Notice> = listNoticesUseCase.listNotices(
        appId(), PER_PAGE, page, currentFilter.value?.id, null, null, importantOnly, unreadOnly,
        noticeTypeFilters.ifEmpty { null }, channelFilters.ifEmpty { null }, null
    ).getOrThrow()

    /**
     * Applies the filter sheet's choices and lists the notices again.
     */
    fun setNoticeFilters(important: Boolean, unread: Boolean, channels: List<UUID>, types: List<String>) {
        importantOnly = important
        unreadOnly = unread
        channelFilters = channels
        noticeTypeFilters = types
        // True when any choice narrows the list, e.g. unread alone or one channel.
        noticesFiltered.value = important || unread || channels.isNotEmpty() || types.isNotEmpty()
        // Lists again from page 0 with the new filters.
        listNotices()
    }

    /**
     * Marks a read notice unread; the changed notice is posted as refreshedNotice.
     */
    fun markNoticeUnread(notice: Notice) {
        viewModelScope.launch {
            try {
                markNoticeUnreadUseCase.markNoticeUnread(notice.id, notice.recipients.orEmpty().map { it.id }).getOrThrow()
                // Changes the passed object itself, so the same instance already held in notices
                // reads unread too.
                notice.read = false
                refreshedNotice.postValue(notice)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    fun deleteChannelSubscriptionUpdate(update: ChannelSubscriptionUpdate) {
        // Removed from the shown list at once, before the server call; minus drops the first equal
        // element.
        notices.value = notices.value?.minus(update)
        viewModelScope.launch {
            try {
                deleteChannelSubscriptionUpdateUseCase.deleteChannelSubscriptionUpdate(update.id).getOrThrow()
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    /**
     * Puts off the rate-app prompt; it stays out of the list until the user is loaded again.
     */
    fun remindAppRatingLater() {
        // A null user stays null; otherwise a copy with the prompt off replaces it, so observers
        // get a new value.
        userData.value = userData.value?.copy(showRateApp = false)
        viewModelScope.launch {
            try {
                remindAppRatingLaterUseCase.remindAppRatingLater().getOrThrow()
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
        // Filters, generation and user stay as they are; only the list state is reset.
        page.value = 0
        notices.value = null
        selectedNotice.value = null
        refreshedNotice.value = null
    }

    private fun appId(): String = EnvModeHelper(getApplication()).appID

    private fun version(): String {
        val context = getApplication<Application>()
        // The installed package's versionName, sent with the block check and the installation.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
