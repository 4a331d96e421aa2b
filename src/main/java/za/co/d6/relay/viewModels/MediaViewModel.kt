/*
 * Holds the media screen's state as LiveData and loads resources page by page through
 * GetResourcesUseCase, grouping each result under the first day of the month of its last update.
 * setUpFilters reads the stored user and builds channel and category filter options for each
 * community, or only for currentFilter's community when one is set. listResources resets page to 0
 * and replaces resources and imageResources. loadNextPage fetches page + 1, merges it into both,
 * and only then advances page. Both report failures through errorMessage.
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
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.models.resources.ImageResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.models.resources.ResourceCategory
import za.co.d6.relay.domain.useCases.GetResourcesUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.filters.FilterOption

class MediaViewModel(
    application: Application,
    private val spm: SharedPreferencesManager,
    private val getResourcesUseCase: GetResourcesUseCase,
) :
    AndroidViewModel(application) {
    /**
     * When set, its id is sent as the community id on every request, and setUpFilters builds
     * options only for the community with that id.
     */
    var currentFilter: MutableLiveData<Community> = MutableLiveData()
    var errorMessage: MutableLiveData<String> = MutableLiveData()
    var refresh: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A LinkedHashMap keeps insertion order, so month groups appear in the order their first
     * resource arrives from the use case.
     */
    var resources: MutableLiveData<LinkedHashMap<Date, MutableList<Resource<*>?>?>?> =
        MutableLiveData()
    var imageResources: MutableLiveData<List<ImageResource?>?> =
        MutableLiveData()
    var selectedResource: MutableLiveData<Resource<*>?> = MutableLiveData()
    /**
     * Stays null until the first load. listResources always posts false; loadNextPage posts true
     * only when a page comes back empty.
     */
    var reachedEnd: MutableLiveData<Boolean?> = MutableLiveData(null)
    val PER_PAGE = 10
    /**
     * Index of the last page loaded successfully. listResources requests 0 and loadNextPage
     * requests this value plus one.
     */
    var page: MutableLiveData<Int> = MutableLiveData(0)
    var selectedChannelFilters: MutableLiveData<List<FilterOption?>?> =
        MutableLiveData(null)
    var selectedCategoryFilters: MutableLiveData<List<FilterOption?>?> =
        MutableLiveData(null)
    var channelFilters: MutableLiveData<LinkedHashMap<Community?, List<FilterOption?>?>?> =
        MutableLiveData(LinkedHashMap())
    var categoryFilters: MutableLiveData<LinkedHashMap<Community?, List<FilterOption?>?>?> =
        MutableLiveData(LinkedHashMap())
    var filtered: MutableLiveData<Boolean?> = MutableLiveData()


    /**
     * Assigns new LiveData objects instead of setting values, so observers still attached to the
     * old instances get no further updates and must observe the new ones. errorMessage, refresh,
     * imageResources, selectedResource and reachedEnd are left as they are.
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

    fun setUpFilters() {
        val sUser = spm.getValueString(SharedPreferencesManager.USER)
        // Returns with no filter changes when the stored value does not yield a User.
        val user = Gson().fromJson(sUser, User::class.java) ?: return
        // channel filters start empty, category filters are extended in place
        channelFilters.value = LinkedHashMap()
        // The channel map is the fresh one set just above. The category map is the existing one,
        // so category entries from earlier calls stay and only matching keys are overwritten.
        val tempChannelFilters = channelFilters.value
        val tempCategoryFilters = categoryFilters.value

        user.communities.forEach { myCommunity: Community ->
            if (currentFilter.value != null && currentFilter.value?.id != myCommunity.id) return@forEach

            //filter from this user's channels and categories
            val resourceCategories = myCommunity.resourceCategories ?: listOf()
            if (resourceCategories.isNotEmpty() && tempCategoryFilters != null) {
                tempCategoryFilters[myCommunity] =
                    resourceCategories.map { category: ResourceCategory ->
                        FilterOption(
                            id = category.id,
                            name = category.name
                        )
                    }
            }
            val channels = myCommunity.channels ?: listOf()
            if (channels.isNotEmpty() && tempChannelFilters != null) {
                tempChannelFilters[myCommunity] =
                    channels.map { channel: Channel ->
                        FilterOption(id = channel.id, name = channel.name)
                    }
            }
        }
        // Both maps were already changed in place, so their entries are visible through value
        // before the posted update is delivered.
        categoryFilters.postValue(tempCategoryFilters)
        channelFilters.postValue(tempChannelFilters)
    }


    fun listResources(types: List<String>) {
        // Set synchronously so the request below reads page 0. setValue must run on the main
        // thread.
        page.value = 0
        viewModelScope.launch {
            val app = getApplication<Application>().baseContext
            try {
                // Each selected option's id is cast to UUID. A null option or a non-UUID id throws
                // inside the try and ends up in errorMessage. A null selection list is passed
                // through as null.
                val tempResources = getResourcesUseCase.getResources(
                    EnvModeHelper(app).appID,
                    PER_PAGE,
                    page.value,
                    currentFilter.value?.id,
                    types,
                    selectedChannelFilters.value?.map { option -> option?.id as UUID },
                    selectedCategoryFilters.value?.map { option -> option?.id as UUID },
                ).getOrThrow()

                // Collects the attributes of image-type resources only, so that imageResources
                // holds the images from this first page alone.
                val privateResources = mutableListOf<ImageResource?>()
                for (resource in tempResources) {
                    val privateResource =
                        if (resource.type == Globals.NOTICE_TYPE_IMAGE) resource.attributes as ImageResource else null
                    if (privateResource != null) privateResources.add(privateResource)
                }

                imageResources.postValue(privateResources)

                var temp = LinkedHashMap<Date, MutableList<Resource<*>?>?>()

                // group by the first day of the month of the last update
                for (resource in tempResources) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = resource.updatedAt.time
                    // Setting day 1 and zeroing hour, minute, second and millisecond maps every
                    // update within a month onto one key. For example, 14 Mar 09:30:00.250 gives
                    // 1 Mar 00:00:00.000.
                    cal[Calendar.DATE] = 1
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    cal[Calendar.MILLISECOND] = 0
                    val datetime = Date(cal.timeInMillis)
                    if (temp[datetime] == null) temp[datetime] = mutableListOf()
                    temp[datetime]?.add(resource)
                }

                // Replaces the whole map, discarding any pages loaded before.
                resources.postValue(temp)

                reachedEnd.postValue(false)

            } catch (e: Exception) {
                // On failure resources, imageResources and page keep their previous values.
                errorMessage.postValue(ExceptionHelper.handle(app, e))
            }
        }
    }

    fun loadNextPage(types: List<String>) {
        viewModelScope.launch {
            val app = getApplication<Application>().baseContext

            try {
                val tempResources = getResourcesUseCase.getResources(
                    EnvModeHelper(app).appID,
                    PER_PAGE,
                    (page.value ?: 0) + 1,
                    currentFilter.value?.id,
                    types,
                    selectedChannelFilters.value?.map { option -> option?.id as UUID },
                    selectedCategoryFilters.value?.map { option -> option?.id as UUID },
                ).getOrThrow()


                val privateResources = mutableListOf<ImageResource?>()
                // Starts from the images already loaded so this page's images are appended, not
                // swapped in.
                privateResources.addAll(imageResources.value ?: listOf())

                for (resource in tempResources) {
                    val privateResource =
                        if (resource.type == Globals.NOTICE_TYPE_IMAGE) resource.attributes as ImageResource else null
                    if (privateResource != null) privateResources.add(privateResource)
                }

                imageResources.postValue(privateResources)

                var temp = LinkedHashMap<Date, MutableList<Resource<*>?>?>()

                // group by the first day of the month of the last update
                for (resource in tempResources) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = resource.updatedAt.time
                    cal[Calendar.DATE] = 1
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    cal[Calendar.MILLISECOND] = 0

                    val datetime = Date(cal.timeInMillis)
                    if (temp[datetime] == null) temp[datetime] = mutableListOf()
                    temp[datetime]?.add(resource)
                }

                // Works on a copy so the map held by current observers is not changed. Lists for
                // months present on both sides are rebuilt with + instead of being added to in
                // place.
                val old = LinkedHashMap<Date, MutableList<Resource<*>?>?>()
                old.putAll(resources.value ?: hashMapOf())
                //temp is supposed to hold the addition
                for ((date, added) in temp) {
                    val existing = old[date]
                    old[date] = if (existing == null) added else (existing + (added ?: listOf())).toMutableList()
                }

                // An empty page marks the end. A non-empty page clears the flag, even if it held
                // fewer than PER_PAGE items.
                if (tempResources.isEmpty()) {
                    reachedEnd.postValue(true)
                } else reachedEnd.postValue(false)

                resources.postValue(old)
                // Advanced only after a successful fetch. viewModelScope resumes on the main
                // dispatcher, so setValue is allowed here.
                page.value = (page.value ?: 0) + 1

            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(app, e))
            }
        }
    }
}
