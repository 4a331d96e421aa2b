/*
 * Groups an access token with its lifetime, type and refresh token, all non-null.
 */
package za.co.d6.relay.data.network.responses

data class AccessTokenResponse(
    val access_token: String,
    val expires_in: Long,
    val token_type: String,
    val refresh_token: String
)
