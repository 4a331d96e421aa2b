/*
 * Holds the four non-null values of a refresh-token grant request.
 */
package za.co.d6.relay.domain.models.input

data class RefreshTokenIn(
    val grantType: String,
    val clientId: String,
    val clientSecret: String,
    val refreshToken: String
)
