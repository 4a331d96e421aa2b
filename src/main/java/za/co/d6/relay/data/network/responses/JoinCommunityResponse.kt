/*
 * Carries only a success flag from the join-community response.
 */
package za.co.d6.relay.data.network.responses

data class JoinCommunityResponse(
    val success: Boolean
)
