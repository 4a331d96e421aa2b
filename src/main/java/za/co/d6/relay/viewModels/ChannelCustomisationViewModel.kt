/*
 * Keeps the state for browsing a community's channels and changing subscriptions to them,
 * published as LiveData for the screen to observe. Loading channels stores the full list in
 * channels and passes it through filterChannels, which publishes the names matching searchTerm.
 * Subscribing or unsubscribing calls the matching use case and then reloads the channels of
 * selectedCommunity, so that community must be set first. Exceptions thrown on any of these paths
 * are turned into text by ExceptionHelper and posted to errorMessage.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.util.Locale
import java.util.UUID

import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.useCases.GetChannelsForCommunityUseCase
import za.co.d6.relay.domain.useCases.SubscribeChannelUseCase
import za.co.d6.relay.domain.useCases.UnsubscribeChannelUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

class ChannelCustomisationViewModel(
    application: Application,
    private val getChannelsForCommunityUseCase: GetChannelsForCommunityUseCase,
    private val subscribeChannelUseCase: SubscribeChannelUseCase,
    private val unsubscribeChannelUseCase: UnsubscribeChannelUseCase,
    private val getMeUseCase: GetMeUseCase
) : AndroidViewModel(application) {

    val selectedCommunity = MutableLiveData<Community>()
    val channels = MutableLiveData<List<Channel>>()
    val selectedChannels = MutableLiveData<List<Channel>>()
    val filteredChannels = MutableLiveData<List<Channel>>()
    val searchTerm = MutableLiveData<String>()
    val requestSubmitted = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()

    fun getChannelsForCommunity(id: UUID) {
        viewModelScope.launch {
            try {
                val result = getChannelsForCommunityUseCase.getChannelsForCommunity(id)
                // A failed result does not throw here, so getOrNull posts null to channels and no
                // error message appears; filterChannels then publishes an empty list.
                channels.postValue(result.getOrNull())
                filterChannels(result.getOrNull())
            } catch (exception: Exception) {
                errorMessage.postValue(
                    ExceptionHelper.handle(
                        context = getApplication<Application>().baseContext,
                        exception
                    )
                )
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test in the default locale. For example, the search
     * term "NEWS" keeps a channel named "Local news", and a null list becomes an empty one.
     */
    fun filterChannels(_channels: List<Channel>?) {
        // With no search term the whole list is posted. The filter below then posts the same list
        // again, since every name contains the empty string.
        if(searchTerm.value == null) {
            filteredChannels.postValue(_channels ?: listOf())
        }

        filteredChannels.postValue((_channels ?: listOf()).filter {
            it.name.lowercase(Locale.getDefault()).contains((searchTerm.value ?: "").lowercase(
                Locale.getDefault()))
        })
    }

    fun subscribeChannel(id: UUID) {
        viewModelScope.launch {
            try {
                subscribeChannelUseCase.subscribeChannel(id)
                // The reload launches its own coroutine rather than waiting here.
                // selectedCommunity must hold a value, or the !! throws.
                getChannelsForCommunity(selectedCommunity.value?.id!!)
            } catch (exception: Exception) {
                errorMessage.postValue(
                    ExceptionHelper.handle(
                        context = getApplication<Application>().baseContext,
                        exception
                    )
                )
                // Reload so the list reflects the actual subscription state
                getChannelsForCommunity(selectedCommunity.value?.id!!)
            }
        }
    }

    fun unsubscribeChannel(id: UUID) {
        viewModelScope.launch {
            try {
                unsubscribeChannelUseCase.unsubscribeChannel(id)
                // Reloads exactly as subscribeChannel does, so the refreshed list replaces the old
                // one after the change.
                getChannelsForCommunity(selectedCommunity.value?.id!!)
            } catch (exception: Exception) {
                errorMessage.postValue(
                    ExceptionHelper.handle(
                        context = getApplication<Application>().baseContext,
                        exception
                    )
                )
                // Reload so the list reflects the actual subscription state
                getChannelsForCommunity(selectedCommunity.value?.id!!)
            }
        }
    }

    var communities = MutableLiveData<List<Community>>()

    fun getCommunities() {
        viewModelScope.launch {
            try {
                // The app ID from EnvModeHelper is passed to getMe as the server to query.
                val server = EnvModeHelper(getApplication<Application>().baseContext).appID
                val result = getMeUseCase.getMe(server)
                // A failed or empty profile result posts null rather than an empty list.
                communities.postValue(result.getOrNull()?.communities)
            } catch (exception: Exception) {
                errorMessage.postValue(
                    ExceptionHelper.handle(
                        context = getApplication<Application>().baseContext,
                        exception
                    )
                )
            }
        }
    }
}
