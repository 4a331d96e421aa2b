/*
 * Runs a notice search page by page from the fields the screen sets before calling search():
 * community, search text and notice types. search() restarts at page 0 and bumps generation;
 * loadNextPage appends the following page unless a newer search has started in the meantime, which
 * it finds by comparing the generation it captured. Failures become errorMessage texts, except
 * UnauthorizedException, which is rethrown.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.UUID

import kotlinx.coroutines.launch

import za.co.d6.relay.data.network.UnauthorizedException
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.useCases.main.notices.ListNoticesUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * The search screen: the notices of the community filter whose text matches the typed search,
 * optionally of some notice types only, page by page.
 */
class SearchViewModel(
    application: Application,
    private val listNoticesUseCase: ListNoticesUseCase
) : AndroidViewModel(application) {

    val PER_PAGE = 10
    var communityId: UUID? = null
    var search = ""
    // Component types (Globals.NOTICE_TYPE_*) the results must have; empty for all.
    val types = ArrayList<String>()
    /**
     * Zero-based index of the last loaded page, advanced only after a page arrives.
     */
    private var page = 0
    /**
     * Counts started searches so a page from an older search can be recognised and dropped.
     */
    private var generation = 0

    val notices = MutableLiveData<List<Notice>?>()
    val reachedEnd = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    fun search() {
        page = 0
        generation++
        viewModelScope.launch {
            try {
                val list = getNotices(0)
                // A page shorter than PER_PAGE marks the end of the results.
                reachedEnd.postValue(list.size < PER_PAGE)
                notices.postValue(list)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    fun loadNextPage() {
        val gen = generation
        viewModelScope.launch {
            try {
                // Read when the coroutine runs; a failed load leaves page as it was, so the same
                // page is asked for again.
                val list = getNotices(page + 1)
                // A page that belongs to an older search is dropped.
                if (gen != generation) return@launch
                page++
                reachedEnd.postValue(list.size < PER_PAGE)
                notices.postValue(notices.value.orEmpty() + list)
            } catch (e: Exception) {
                if (e is UnauthorizedException) throw e
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }

    private suspend fun getNotices(page: Int): List<Notice> = listNoticesUseCase.listNotices(
        EnvModeHelper(getApplication()).appID, PER_PAGE, page, communityId, null, null, null, null,
        types.toList().ifEmpty { null }, null, search
    ).getOrThrow()
}
