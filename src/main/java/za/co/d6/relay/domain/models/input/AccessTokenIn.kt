/*
 * Groups the grant type, client credentials, phone-or-email and otp of an access-token request.
 */
package za.co.d6.relay.domain.models.input

data class AccessTokenIn(
    val grantType: String,
    val clientId: String,
    val clientSecret: String,
    val phoneOrEmail: String,
    val otp: String
)
