/*
 * Carries an issued access token, its expiry, its type and a refresh token.
 */
package za.co.d6.relay.domain.models.output

data class AccessTokenOut(
    val accessToken: String,
    val expiresIn: Long,
    val tokenType: String,
    val refreshToken: String
)
