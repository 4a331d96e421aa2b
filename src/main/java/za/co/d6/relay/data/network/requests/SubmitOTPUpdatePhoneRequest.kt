/*
 * Pairs a phone number with a verification token, both required strings.
 */
package za.co.d6.relay.data.network.requests

data class SubmitOTPUpdatePhoneRequest(
    var phone_number: String,
    var verification_token: String
)
