package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Contact

interface ContactRepository {
    /**
     * id is the community the form is sent to; categoryId may be null.
     */
    suspend fun submitContactForm(id: UUID, categoryId: UUID?, text: String?): Result<Boolean>
    /**
     * Here too, id is the community, as in submitContactForm.
     */
    suspend fun getContactsForCommunity(id: UUID): Result<List<Contact>>
}
