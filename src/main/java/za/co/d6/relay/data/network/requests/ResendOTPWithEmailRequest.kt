/*
 * Holds an email address and a resend token, both required strings.
 */
package za.co.d6.relay.data.network.requests

data class ResendOTPWithEmailRequest(
    var email: String,
    var resend_token: String
)
