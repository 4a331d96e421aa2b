/*
 * Models a user record: a UUID id, nullable phone, name and email fields, a non-null rate-app flag
 * and a list of CommunityResponse items.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class UserResponse(val id: UUID,
                        val phone_number: String?,
                        val first_name: String?,
                        val last_name: String?,
                        val email: String?,
                        val show_rate_app: Boolean,
                        val communities: List<CommunityResponse>)
