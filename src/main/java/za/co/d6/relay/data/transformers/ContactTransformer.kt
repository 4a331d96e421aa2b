/*
 * Maps a contact response to the domain Contact, copying id, names, title and the vCard field
 * unchanged; nothing is parsed or defaulted.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.ContactResponse
import za.co.d6.relay.domain.models.Contact

class ContactTransformer {
    companion object {
        fun toContact(contactResponse: ContactResponse): Contact {
            return Contact(
                contactResponse.id,
                contactResponse.first_name,
                contactResponse.last_name,
                contactResponse.title,
                contactResponse.vcard
            )
        }
    }
}
