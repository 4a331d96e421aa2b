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
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.useCases.GetEventUseCase
import za.co.d6.relay.domain.useCases.GetEventsUseCase
import za.co.d6.relay.domain.useCases.main.notices.ListNoticesUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper
import za.co.d6.relay.utils.filters.FilterOption

/**
 * State of the events tab: the month shown (calendar), the day picked in it (selectedDate when
 * isDaySet), the month's events of the current community filter and the channel filters; and of
 * the event screen: its event and the notices that mention it.
 */
class EventViewModel(
    application: Application,
    private val spm: SharedPreferencesManager,
    private val getEventsUseCase: GetEventsUseCase,
    private val getEventUseCase: GetEventUseCase,
    private val listNoticesUseCase: ListNoticesUseCase
) : AndroidViewModel(application) {
    var currentFilter = MutableLiveData<Community?>()
    var isDaySet = false
    var selectedDate: Calendar = Calendar.getInstance()
    val calendar: Calendar = Calendar.getInstance()
    var events = MutableLiveData<List<Event>?>()
    var errorMessage = MutableLiveData<String?>()

    var selectedChannelFilters = MutableLiveData<List<FilterOption>?>(null)
    var channelFilters = MutableLiveData<LinkedHashMap<Community, List<FilterOption>>>(LinkedHashMap())
    var filtered = MutableLiveData<Boolean>()
    // The community the channel filters were made for: channels chosen there don't apply to another
    private var filtersCommunityId: UUID? = null

    var event = MutableLiveData<Event?>()
    var mentionedNotices = MutableLiveData<List<Notice>>()

    /**
     * Like FileViewModel.clear, the fields get new LiveData instances; the month goes back to
     * today's.
     */
    fun clear() {
        // These are new instances, not cleared values. Observers of the old ones get no further
        // updates, so screens must observe again after clear.
        events = MutableLiveData()
        filtered = MutableLiveData()
        channelFilters = MutableLiveData(LinkedHashMap())
        selectedChannelFilters = MutableLiveData(null)
        currentFilter = MutableLiveData()
        isDaySet = false
        // calendar is a val, so it is reset in place. selectedDate is replaced instead.
        calendar.time = Date()
        selectedDate = Calendar.getInstance()
    }

    /**
     * The channels of the filtered community, or of every community of the user when there is no
     * filter, as filter options per community. A new community filter drops the chosen channels.
     */
    fun setUpFilters() {
        // If no user can be read back from preferences, the filters stay as they were.
        val user = Gson().fromJson(spm.getValueString(SharedPreferencesManager.USER), User::class.java) ?: return
        // Compares ids, so going from no filter to no filter keeps the chosen channels.
        if (currentFilter.value?.id != filtersCommunityId) {
            filtersCommunityId = currentFilter.value?.id
            selectedChannelFilters.value = null
        }
        val channels = LinkedHashMap<Community, List<FilterOption>>()
        for (community in user.communities) {
            // With a community filter, only that community is kept. Without one, every community
            // of the user is kept.
            if (currentFilter.value != null && currentFilter.value?.id != community.id) continue
            val channelList = community.channels ?: listOf()
            // Communities without channels get no entry, so an empty map means there is nothing to
            // filter by.
            if (channelList.isNotEmpty()) {
                channels[community] = channelList.map { FilterOption(it.id, it.name) }
            }
        }
        channelFilters.value = channels
    }

    fun listEvents(startDate: Date, endDate: Date) {
        viewModelScope.launch {
            try {
                // Selected filter ids must be UUIDs, as they are cast here. A null selection sends
                // no channel filter.
                val result = getEventsUseCase.getEvents(
                    startDate,
                    endDate,
                    currentFilter.value?.id,
                    selectedChannelFilters.value?.map { it.id as UUID },
                    EnvModeHelper(getApplication<Application>().baseContext).appID
                )
                // A failed result shows as no events, not as an error.
                events.postValue(result.getOrNull() ?: emptyList())
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, e))
            }
        }
    }

    /** The event with the given id, then the notices it names that the user can see. */
    fun getEvent(id: UUID) {
        viewModelScope.launch {
            val context = getApplication<Application>().baseContext
            try {
                val result = getEventUseCase.getEvent(id).getOrThrow()
                event.postValue(result)
                // Notices are fetched one request at a time, in turn. One that fails or isn't
                // found is left out. The event is posted first, so it shows even if a lookup
                // throws.
                mentionedNotices.postValue(result.noticeIds.orEmpty().mapNotNull { noticeId ->
                    listNoticesUseCase.listNotices(
                        EnvModeHelper(context).appID, null, null, null, noticeId, null, null, null, null, null, null
                    ).getOrNull()?.firstOrNull()
                })
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(context, e))
            }
        }
    }
}
