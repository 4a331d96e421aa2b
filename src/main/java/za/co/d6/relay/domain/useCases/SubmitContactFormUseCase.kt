/*
 * Sends a contact form to the community id through ContactRepository; text is non-null here,
 * although the repository also accepts null.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.ContactRepository

class SubmitContactFormUseCase(private val contactRepository: ContactRepository) {
    suspend fun submitContactForm(id: UUID, categoryId: UUID?, text: String): Result<Boolean> =
        contactRepository.submitContactForm(id, categoryId, text)
}
