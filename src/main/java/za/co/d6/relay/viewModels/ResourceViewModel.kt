/*
 * Holds the filter state for a resource list as LiveData and builds the channel filter options
 * from the user stored in shared preferences. setUpChannelFilters parses the stored user with Gson
 * and maps each community that has channels to its channels as FilterOption entries. If
 * currentFilter holds a community, only that community is kept. The map is posted to
 * channelFilters, and clear swaps every filter holder for a fresh instance.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.User
import za.co.d6.relay.domain.useCases.GetResourcesUseCase
import za.co.d6.relay.utils.filters.FilterOption

class ResourceViewModel(
    application: Application,
    private val spm: SharedPreferencesManager,
    private val getResourcesUseCase: GetResourcesUseCase
) : AndroidViewModel(application) {
    var currentFilter = MutableLiveData<Community>()
    var errorMessage = MutableLiveData<String>()
    var selectedChannelFilters = MutableLiveData<List<FilterOption>>(null)
    var channelFilters = MutableLiveData(linkedMapOf<Community, List<FilterOption>>())
    var filtered = MutableLiveData<Boolean>()
    var refresh = MutableLiveData(false)


    /**
     * Assigns new LiveData objects rather than setting values, so observers registered on the old
     * instances get nothing from later updates.
     */
    fun clear(){
        filtered = MutableLiveData(false)
        channelFilters = MutableLiveData(linkedMapOf<Community, List<FilterOption>>())
        selectedChannelFilters = MutableLiveData(null)
        currentFilter = MutableLiveData()
    }

    // Builds channel filter options per community of the stored user, limited to the current filter if one is set
    fun setUpChannelFilters() {

        // Gson's fromJson yields null for a null or empty string, so the method stops here when no
        // user is stored.
        val user = Gson().fromJson(spm.getValueString(SharedPreferencesManager.USER), User::class.java) ?: return
        // The map assigned here is the same object filled below, and the postValue at the end
        // republishes it once it is complete.
        channelFilters.value = linkedMapOf()
        val tempMap = channelFilters.value
        user.communities.forEach { community ->
            if (currentFilter.value != null && currentFilter.value?.id != community.id) {
                return@forEach
            }
            val channels = community.channels.orEmpty()
            // Communities with null or no channels get no key at all.
            if (channels.isNotEmpty()) {
                tempMap?.put(
                    community,
                    channels.map { channel ->
                        FilterOption(id = channel.id, name = channel.name)
                    }
                )
            }
        }
        channelFilters.postValue(tempMap)
    }


}
