/*
 * Loads an album by id on viewModelScope and publishes it through album, or publishes a readable
 * error through errorMessage.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.UUID

import kotlinx.coroutines.launch

import za.co.d6.relay.domain.models.Album
import za.co.d6.relay.domain.useCases.GetAlbumItemsUseCase
import za.co.d6.relay.utils.ExceptionHelper

/**
 * The album screen's album: the media of an album component.
 */
class AlbumViewModel(
    application: Application,
    private val getAlbumItemsUseCase: GetAlbumItemsUseCase
) : AndroidViewModel(application) {

    val album = MutableLiveData<Album?>()
    val errorMessage = MutableLiveData<String?>()

    fun getAlbum(id: UUID) {
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed result into an exception, so both kinds of failure
                // reach the catch and album keeps its previous value.
                album.postValue(getAlbumItemsUseCase.getAlbumItems(id).getOrThrow())
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication(), e))
            }
        }
    }
}
