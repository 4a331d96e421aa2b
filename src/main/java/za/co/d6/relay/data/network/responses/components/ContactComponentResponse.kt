/*
 * Describes a contact component where only the first and last name are required; every other
 * field, from phone numbers and emails to web and social links, may be null.
 */
package za.co.d6.relay.data.network.responses.components

/**
 * A plain class, not a data class, so it has no generated equals, hashCode or copy.
 */
class ContactComponentResponse(val first_name: String,
                               val last_name: String,
                               val title_or_role: String?,
                               val description: String?,
                               val primary_phone_number: String?,
                               val secondary_phone_number: String?,
                               val primary_email: String?,
                               val secondary_email: String?,
                               val website: String?,
                               val birthday: String?,
                               val twitter_handle: String?,
                               val facebook_url: String?)
