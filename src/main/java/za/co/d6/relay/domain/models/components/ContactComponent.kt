/*
 * Serializable contact card where only the first and last name are required; every other detail,
 * including the birthday Date, may be null.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable
import java.util.Date

data class ContactComponent(
    val firstName: String,
    val lastName: String,
    val titleOrRole: String?,
    val description: String?,
    val primaryPhoneNumber: String?,
    val secondaryPhoneNumber: String?,
    val primaryEmail: String?,
    val secondaryEmail: String?,
    val website: String?,
    val birthday: Date?,
    val twitterHandle: String?,
    val facebookUrl: String?
) : Serializable
