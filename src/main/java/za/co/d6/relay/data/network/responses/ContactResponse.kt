/*
 * Holds one contact: a required id, and a name, title and vcard text that may each be null.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class ContactResponse(
    val id: UUID,
    val first_name: String?,
    val last_name: String?,
    val title: String?,
    val vcard: String?
)
