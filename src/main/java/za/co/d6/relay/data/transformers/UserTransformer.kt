/*
 * Builds the domain User from its response, copying the profile fields and converting every
 * community through CommunityTransformer, so each community gets that transformer's feature-flag
 * defaults.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.UserResponse
import za.co.d6.relay.domain.models.User

class UserTransformer {
    companion object {
        fun toUser(userResponse: UserResponse): User {
            return User(
                userResponse.id,
                userResponse.phone_number,
                userResponse.first_name,
                userResponse.last_name,
                userResponse.email,
                userResponse.show_rate_app,
                userResponse.communities.map { CommunityTransformer.toCommunity(it) }
            )
        }
    }
}
