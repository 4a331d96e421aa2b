/*
 * Turns the claims of a JWT access token into a typed value; fromAccessToken decodes the token and
 * copies each snake_case claim, such as family_name or phone_number_verified, into its matching
 * field.
 */
package za.co.evberia.pay.common.models

import com.auth0.android.jwt.JWT

data class JwtPayload(
    val clientId: String,
    val exp: Long,
    val iss: String,
    val sub: String,
    val name: String,
    val familyName: String,
    val email: String,
    val emailVerified: Boolean,
    val phoneNumber: String,
    val phoneNumberVerified: Boolean
) {
    companion object {
        // Returns null when the token cannot be decoded or a required claim is missing
        fun fromAccessToken(accessToken: String): JwtPayload? {
            try {
                // Parsing a malformed token throws here, and the catch below turns that into null.
                val jwt = JWT(accessToken)
                // Every claim goes through !!, so a single absent or mistyped claim throws and
                // rejects the whole payload.
                return JwtPayload(
                    clientId = jwt.getClaim("client_id").asString()!!,
                    exp = jwt.getClaim("exp").asLong()!!,
                    iss = jwt.getClaim("iss").asString()!!,
                    sub = jwt.getClaim("sub").asString()!!,
                    name = jwt.getClaim("name").asString()!!,
                    familyName = jwt.getClaim("family_name").asString()!!,
                    email = jwt.getClaim("email").asString()!!,
                    phoneNumber = jwt.getClaim("phone_number").asString()!!,
                    emailVerified = jwt.getClaim("email_verified").asBoolean()!!,
                    phoneNumberVerified = jwt.getClaim("phone_number_verified").asBoolean()!!
                )
            } catch (ex: Exception) {
                // Catching Exception covers both failures, so callers cannot tell them apart.
                return null
            }
        }
    }
}
