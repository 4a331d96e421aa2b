/*
 * Groups a user's UUID, nullable phone, name and email fields, a rate-app flag and a list of
 * Community values.
 */
package za.co.d6.relay.domain.models

import java.util.UUID

data class User(
    val id: UUID,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val showRateApp: Boolean,
    val communities: List<Community>
)
