/*
 * Holds state for contacting a community. selectedCommunity is set by callers, getContacts fills
 * contacts, and submitContactForm sets formSubmitted. Both loaders launch on viewModelScope and
 * use postValue, so observers receive the results on the main thread. Thrown exceptions go to
 * errorMessage.
 */
package za.co.d6.relay.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.util.UUID

import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.Contact
import za.co.d6.relay.domain.useCases.GetContactsForCommunityUseCase
import za.co.d6.relay.domain.useCases.SubmitContactFormUseCase
import za.co.d6.relay.utils.ExceptionHelper

/**
 * Contact a community: the chosen community, its contacts and the contact form. Shared by
 * ContactCommunityFragment and its two tabs.
 */
class ContactViewModel(
    application: Application,
    private val getContactsForCommunityUseCase: GetContactsForCommunityUseCase,
    private val submitContactFormUseCase: SubmitContactFormUseCase
) : AndroidViewModel(application) {

    val selectedCommunity = MutableLiveData<Community>()
    val contacts = MutableLiveData<List<Contact>>()
    val formSubmitted = MutableLiveData<Boolean?>()
    var errorMessage = MutableLiveData<String?>()

    fun getContacts(id: UUID) {
        viewModelScope.launch {
            try {
                // A failed result becomes an empty list, not an error; only thrown exceptions
                // reach errorMessage.
                contacts.postValue(getContactsForCommunityUseCase.getContactsForCommunity(id).getOrNull().orEmpty())
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, e))
            }
        }
    }

    fun submitContactForm(id: UUID, categoryId: UUID?, text: String) {
        viewModelScope.launch {
            try {
                // A failed result posts null, so observers see null rather than an error message
                // for a rejected submission.
                formSubmitted.postValue(submitContactFormUseCase.submitContactForm(id, categoryId, text).getOrNull())
            } catch (e: Exception) {
                errorMessage.postValue(ExceptionHelper.handle(getApplication<Application>().baseContext, e))
            }
        }
    }
}
