/*
 * Holds the state of a paged, month-grouped resource list and the community, channel and category
 * filters that narrow it, all exposed as LiveData. setUpFilters reads the stored user and builds
 * the filter options from that user's communities. listResources loads page 0 and replaces the
 * list. loadNextPage fetches the following page and merges it into what is already loaded. Both
 * loaders pass the same app ID, page size, community and selected filter ids to
 * GetResourcesUseCase, and on failure post a handled message to errorMessage.
 */
package za.co.d6.relay.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.launch
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.models.resources.ImageResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.useCases.GetResourcesUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.filters.FilterOption

/**
 * The Application is used only for a base context, which feeds EnvModeHelper for the app ID and
 * ExceptionHelper for error text.
 */
class FileViewModel(application: Application, private val spm: SharedPreferencesManager,
                    private val getResourcesUseCase: GetResourcesUseCase) : AndroidViewModel(application) {
    /**
     * When null, no community restriction is sent to the use case and setUpFilters includes every
     * community of the user.
     */
    var currentFilter = MutableLiveData<Community?>()
    var refresh = MutableLiveData<Boolean>(false)
    var errorMessage = MutableLiveData<String>()
    /**
     * Keys are the first instant of a calendar month in the device's default time zone. Map order
     * follows the order in which items arrive from the use case.
     */
    var resources = MutableLiveData<LinkedHashMap<Date, List<Resource<*>>>>()
    var imageResources = MutableLiveData<List<ImageResource>>()
    var selectedResource = MutableLiveData<Resource<*>>()
    var reachedEnd = MutableLiveData<Boolean>()

    val PER_PAGE = 10
    /**
     * This is the index of the last page that loaded successfully. listResources resets it to 0,
     * and loadNextPage increments it only after a fetch succeeds.
     */
    var page = MutableLiveData(0)

    /**
     * Each option's id must be a UUID, because the loaders cast every id to UUID before sending
     * it.
     */
    var selectedChannelFilters = MutableLiveData<List<FilterOption>?>(null)
    var selectedCategoryFilters = MutableLiveData<List<FilterOption>?>(null)
    var channelFilters = MutableLiveData<LinkedHashMap<Community, List<FilterOption>>>(LinkedHashMap())
    var categoryFilters = MutableLiveData<LinkedHashMap<Community, List<FilterOption>>>(LinkedHashMap())
    var filtered = MutableLiveData<Boolean>()

    /**
     * Swaps in brand-new LiveData instances instead of resetting values, so observers of the old
     * instances get no further updates and must observe the new ones.
     */
    fun clear() {
        resources = MutableLiveData()
        filtered = MutableLiveData()
        channelFilters = MutableLiveData(LinkedHashMap())
        categoryFilters = MutableLiveData(LinkedHashMap())
        selectedChannelFilters = MutableLiveData(null)
        selectedCategoryFilters = MutableLiveData(null)
        currentFilter = MutableLiveData()
        page = MutableLiveData(0)
    }

    /**
     * Returns early and leaves the existing maps untouched when no user is stored. Assigning
     * through value requires the main thread.
     */
    fun setUpFilters() {
        val user = Gson().fromJson(spm.getValueString(SharedPreferencesManager.USER), User::class.java)

        if (user == null) {
            return
        }

        channelFilters.value = LinkedHashMap()
        categoryFilters.value = LinkedHashMap()

        val channels = channelFilters.value
        val categories = categoryFilters.value

        // With a current filter set, only the community with a matching id gets entries.
        // Communities with empty or null lists get no key.
        for (community in user.communities) {
            if (currentFilter.value != null && currentFilter.value?.id != community.id)
                continue

            val categoryList = community.resourceCategories ?: listOf()

            if (categoryList.isNotEmpty() && categories != null) {
                categories[community] = categoryList.map {
                    FilterOption(it.id, it.name)
                }
            }

            val channelList = community.channels ?: listOf()

            if (channelList.isNotEmpty() && channels != null) {
                channels[community] = channelList.map {
                    FilterOption(it.id, it.name)
                }
            }
        }

        // These post the same map objects that were filled in place above, so observers get a
        // second notification with identical contents.
        categoryFilters.postValue(categories)
        channelFilters.postValue(channels)
    }

    fun listResources(types: List<String>) {

        // This is set synchronously, before the coroutine starts, so the fetch below always asks
        // for page 0.
        page.value = 0

        viewModelScope.launch {

            try {

                // A failed result is thrown, so it reaches the catch block instead of clearing the
                // grouped list.
                val resources = getResourcesUseCase.getResources(EnvModeHelper(getApplication<Application>().baseContext).getAppID(), PER_PAGE, page.value, currentFilter.value?.id, types,
                        selectedChannelFilters.value?.map { it.id as UUID },
                        selectedCategoryFilters.value?.map { it.id as UUID }).getOrThrow()

                // Only items of the image notice type are kept, and their attributes are cast to
                // ImageResource. This replaces any earlier image list.
                imageResources.postValue(resources.asSequence().map {
                    if (it.type == Globals.NOTICE_TYPE_IMAGE)
                        it.attributes as ImageResource
                    else
                        null
                }.toList().filter {
                    it != null
                }.asIterable() as List<ImageResource>?)

                // Now update values
                this@FileViewModel.resources.postValue(
                    resources.groupBy {
                        // A resource updated at 14:05 on the 17th of a month maps to 00:00:00.000
                        // on the 1st of that month, so all items from one month share a key.
                        Calendar.getInstance().run {
                            timeInMillis = it.updatedAt.time
                            set(get(Calendar.YEAR), get((Calendar.MONTH)), 1, 0, 0, 0) // When grouping we group on first day of month
                            set(Calendar.MILLISECOND, 0)
                            Date(timeInMillis)
                        }
                    } as LinkedHashMap<Date, List<Resource<*>>>
                )

                // A fresh first load always reopens paging, even when the page came back empty.
                reachedEnd.postValue(false)
            }catch (ex: Exception){
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, ex))
            }
        }
    }

    fun loadNextPage(types: List<String>) {
        viewModelScope.launch {
            try {
                val postsResponse =
                    getResourcesUseCase.getResources(EnvModeHelper(getApplication<Application>().baseContext).getAppID(), PER_PAGE, (page.value ?: 0) + 1, currentFilter.value?.id, types,
                        selectedChannelFilters.value?.map { it.id as UUID },
                        selectedCategoryFilters.value?.map { it.id as UUID }).getOrThrow()

                // New image resources are appended to the existing list, not replaced.
                val imageResourcesList: MutableList<ImageResource> =
                    imageResources.value?.toMutableList() ?: mutableListOf()


                imageResourcesList.addAll(postsResponse.asSequence().map {
                    if (it.type == Globals.NOTICE_TYPE_IMAGE)
                        it.attributes as ImageResource
                    else
                        null
                }.toList().filter {
                    it != null
                }.asIterable() as List<ImageResource>)

                imageResources.postValue(imageResourcesList)

                val newlyLoaded:LinkedHashMap<Date, List<Resource<*>>> = postsResponse.groupBy {
                    Calendar.getInstance().run {
                        timeInMillis = it.updatedAt.time
                        set(get(Calendar.YEAR), get((Calendar.MONTH)), 1, 0, 0, 0) // When grouping we group on first day of month
                        set(Calendar.MILLISECOND, 0)
                        Date(timeInMillis)
                    }
                } as LinkedHashMap<Date, List<Resource<*>>>


                // The existing months keep their order, and any month not seen before is added at
                // the end. For example, if 3 items of a month are already loaded and the next page
                // brings 2 more from that month, that key ends up with 5.
                val merged: LinkedHashMap<Date, List<Resource<*>>> = linkedMapOf()
                merged.putAll(resources.value ?: linkedMapOf())
                // A month may span pages, so append to what is already loaded for it
                newlyLoaded.forEach { (date, items) ->
                    merged[date] = (merged[date] ?: emptyList()) + items
                }

                // An empty page marks the end, and page is still advanced below.
                reachedEnd.postValue(postsResponse.isEmpty())
                resources.postValue(merged)
                // This is written directly rather than posted, which assumes the coroutine runs on
                // the main thread, as viewModelScope does by default.
                page.value = (page.value ?: 0) + 1

            } catch (ex: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, ex))
            }

        }


    }


}
