/*
 * Holds a contact form category; its id and description are nullable.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class ContactFormCategory(
    val id: UUID?,
    val name: String,
    val description: String?,
)
