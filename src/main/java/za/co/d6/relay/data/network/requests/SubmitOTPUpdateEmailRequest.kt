/*
 * Pairs an email with a verification token, both required non-null strings.
 */
package za.co.d6.relay.data.network.requests

data class SubmitOTPUpdateEmailRequest(
    var email: String,
    var verification_token: String
)
