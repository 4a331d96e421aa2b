/*
 * Holds one contact-form category: a required id and name, plus an optional description.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class ContactFormCategoryResponse(
    val id: UUID,
    val name: String,
    val description: String?
)
