/*
 * Holds a contact's identity, optional name parts, title and vCard text.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class Contact(
    val id: UUID,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val vcard: String?
)
