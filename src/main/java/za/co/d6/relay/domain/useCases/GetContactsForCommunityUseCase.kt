/*
 * Lists the contacts of the community with the given id by delegating to ContactRepository and
 * returning its Result unchanged.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.Contact
import za.co.d6.relay.domain.repositories.ContactRepository

class GetContactsForCommunityUseCase(private val contactRepository: ContactRepository) {
    suspend fun getContactsForCommunity(id: UUID): Result<List<Contact>> =
        contactRepository.getContactsForCommunity(id)
}
