/*
 * Backs the community selection screens: it loads countries and regions, searches communities,
 * subscribes, unsubscribes and requests to join, and loads and syncs suggested communities. Each
 * public method starts a coroutine in viewModelScope, calls one use case and publishes the outcome
 * to a LiveData with postValue. Exceptions are turned into text by ExceptionHelper.handle and
 * posted to errorMessage. Subscribe and unsubscribe then re-run the search using selectedCountry
 * and selectedRegion, so the UI must set selectedCountry before calling them.
 */
package za.co.d6.relay.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.UUID
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Country
import za.co.d6.relay.domain.models.Region
import za.co.d6.relay.domain.useCases.GetCountriesWithRegionsUseCase
import za.co.d6.relay.domain.useCases.RequestSubscribeCommunityUseCase
import za.co.d6.relay.domain.useCases.SearchCommunitiesUseCase
import za.co.d6.relay.domain.useCases.SubscribeCommunityUseCase
import za.co.d6.relay.domain.useCases.SyncCommunitiesUseCase
import za.co.d6.relay.domain.useCases.UnsubscribeCommunityUseCase
import za.co.d6.relay.domain.useCases.onboarding.GetSuggestedCommunitiesUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

class CommunitySelectionViewModel(
    application: Application,
    private val getCountriesWithRegionsUseCase: GetCountriesWithRegionsUseCase,
    private val searchCommunitiesUseCase: SearchCommunitiesUseCase,
    private val subscribeCommunitiesUseCase: SubscribeCommunityUseCase,
    private val requestSubscribeCommunitiesUseCase: RequestSubscribeCommunityUseCase,
    private val unsubscribeCommunitiesUseCase: UnsubscribeCommunityUseCase,
    private val getSuggestedCommunitiesUseCase: GetSuggestedCommunitiesUseCase,
    private val syncCommunitiesUseCase: SyncCommunitiesUseCase
) : AndroidViewModel(application)  {
    val countries = MutableLiveData<List<Country>>()
    /**
     * Holds the regions of every loaded country flattened into one list, not only the regions of
     * selectedCountry.
     */
    val regions = MutableLiveData<List<Region>>()
    val selectedCountry = MutableLiveData<Country?>()
    val selectedRegion = MutableLiveData<Region?>()
    val communities = MutableLiveData<List<Community>>()
    /**
     * Filled by getSuggestedCommunities and posted as null when that use case returns a failed
     * Result.
     */
    val selectedCommunities = MutableLiveData<List<Community>?>()
    /**
     * Receives true when the last suggested subscription finishes, or the result of
     * syncCommunities, which may be null if the sync fails.
     */
    val suggestedSubscriptionCompleted = MutableLiveData<Boolean>()
    val requestSubmitted = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    /**
     * Counts suggested subscriptions still in flight. subscribeSuggestedCommunities resets it and
     * its coroutines decrement it.
     */
    var numSuggestedSubscriptions = 0

    fun getCountiesWithRegions(){
        viewModelScope.launch {
            try {
                val app = getApplication<Application>()
                val envModeHelper = EnvModeHelper(app.baseContext)
                // getOrNull turns a failed Result into null, so countries is posted as null
                // instead of reaching errorMessage.
                val allCountries = getCountriesWithRegionsUseCase.getCountriesWithRegions(envModeHelper.appID).getOrNull()
                this@CommunitySelectionViewModel.countries.postValue(allCountries)

                val regionsList = mutableListOf<Region>()
                // For example, countries with 3 and 2 regions give a 5-item list. A null country
                // list gives an empty list.
                allCountries?.forEach {
                    regionsList.addAll(it.regions)
                }
                this@CommunitySelectionViewModel.regions.postValue(regionsList)
            } catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun searchCommunities(name: String?, countries: List<String>?, regionIds: List<UUID>?){
        // Clears any earlier request outcome to null before new results arrive.
        requestSubmitted.postValue(null)
        viewModelScope.launch {
            try {
                val app = getApplication<Application>()
                val envModeHelper = EnvModeHelper(app.baseContext)
                // Null name, countries or regionIds are passed through unchanged, and a failed
                // search posts null to communities.
                val searchResults = searchCommunitiesUseCase.searchCommunities(name, countries, regionIds, envModeHelper.appID).getOrNull()
                this@CommunitySelectionViewModel.communities.postValue(searchResults)
            } catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun subscribeCommunity(id: UUID) {
        viewModelScope.launch {
            try {
                subscribeCommunitiesUseCase.subscribeCommunity(id)

                // refresh communities list
                val iso = listOf(this@CommunitySelectionViewModel.selectedCountry.value!!.iso31662)
                // A selected region narrows the search to that one id. With no region selected,
                // the ids of all the selected country's regions are used. Any null region id makes
                // !! throw.
                val regions = this@CommunitySelectionViewModel.selectedRegion.value?.id?.let { listOf(it) }?:
                    this@CommunitySelectionViewModel.selectedCountry.value?.regions?.map {  it.id!! }

                // searchCommunities starts its own coroutine, so errors from the search are
                // handled there, not by this catch.
                searchCommunities(null, iso, regions)
            }
            catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun subscribeSuggestedCommunities(ids: List<UUID>) {
        // The counter is set before any launch. For example, 3 ids give 3, and the third
        // completion brings it to 0 and posts true. An empty list launches nothing and never posts
        // completion.
        numSuggestedSubscriptions = ids.size
        ids.forEach { id ->
            viewModelScope.launch {
                try {
                    subscribeCommunitiesUseCase.subscribeCommunity(id)
                    numSuggestedSubscriptions--
                    if(numSuggestedSubscriptions <= 0) {
                        suggestedSubscriptionCompleted.postValue(true)
                    }
                } catch (e: Exception) {
                    // A failure also counts toward completion, so a failed subscription still lets
                    // completion be posted. The error is not sent to errorMessage.
                    numSuggestedSubscriptions--
                    if(numSuggestedSubscriptions <= 0) {
                        suggestedSubscriptionCompleted.postValue(true)
                    }
                }
            }
        }
    }

    fun requestSubscribeCommunity(id: UUID) {
        viewModelScope.launch {
            try {
                val result = requestSubscribeCommunitiesUseCase.requestSubscribeCommunity(id)
                // A failed Result posts false here. Only thrown exceptions reach errorMessage.
                requestSubmitted.postValue(result.isSuccess)
            }
            catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun unsubscribeCommunity(id: UUID) {
        viewModelScope.launch {
            try {
                unsubscribeCommunitiesUseCase.unsubscribeCommunity(id)

                // refresh communities list
                val iso = listOf(this@CommunitySelectionViewModel.selectedCountry.value!!.iso31662)
                val regions = this@CommunitySelectionViewModel.selectedRegion.value?.id?.let { listOf(it) }?:
                this@CommunitySelectionViewModel.selectedCountry.value?.regions?.map {  it.id!! }

                searchCommunities(null, iso, regions)
            }
            catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun getSuggestedCommunities() {
        viewModelScope.launch {
            try {
                val app = getApplication<Application>()
                val envModeHelper = EnvModeHelper(app.baseContext)
                val suggestedCommunities = getSuggestedCommunitiesUseCase.getSuggestedCommunities(envModeHelper.appID).getOrNull()
                // The suggestions become the preselected communities. A failed Result posts null.
                selectedCommunities.postValue(suggestedCommunities)
            }
            catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }

    fun syncCommunities(ids: List<UUID>) {
        viewModelScope.launch {
            try {
                val app = getApplication<Application>()
                val envModeHelper = EnvModeHelper(app.baseContext)
                val result = syncCommunitiesUseCase.syncCommunities(envModeHelper.appID, ids).getOrNull()
                // Shares the completion LiveData with subscribeSuggestedCommunities, so observers
                // cannot tell which call finished. A failed sync posts null.
                suggestedSubscriptionCompleted.postValue(result)
            }
            catch (e: Exception) {
                val app = getApplication<Application>()
                this@CommunitySelectionViewModel.errorMessage.postValue(ExceptionHelper.handle(app.baseContext, e))
            }
        }
    }
}
