/*
 * Copies a contact component response into a ContactComponent; only the birthday is converted, and
 * the names, phone numbers, emails, website and social fields pass through as given.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.ContactComponentResponse
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.domain.models.components.ContactComponent

class ContactComponentTransformer {
    companion object {
        /**
         * The birthday is a plain date ("yyyy-MM-dd"); an absent or unreadable one stays null.
         */
        fun toContactComponent(response: ContactComponentResponse): ContactComponent {
            // Arguments are positional and neighbours share a type, e.g. primary and secondary
            // phone or email, so a reorder would compile but swap the values.
            return ContactComponent(
                response.first_name,
                response.last_name,
                response.title_or_role,
                response.description,
                response.primary_phone_number,
                response.secondary_phone_number,
                response.primary_email,
                response.secondary_email,
                response.website,
                DateFormatter.toDate(response.birthday, "yyyy-MM-dd"),
                response.twitter_handle,
                response.facebook_url
            )
        }
    }
}
