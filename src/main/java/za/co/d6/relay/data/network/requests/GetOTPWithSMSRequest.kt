/*
 * Pairs an app id and phone number with an optional dvict value and a mutable debug flag.
 */
package za.co.d6.relay.data.network.requests

data class GetOTPWithSMSRequest(
    var app_id: String,
    var phone: String,
    var dvict: String?,
    var debug: Boolean
)
