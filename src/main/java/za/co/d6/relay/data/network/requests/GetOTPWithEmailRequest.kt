/*
 * Pairs an app id and email with an optional dvict value and a debug flag, which alone is
 * read-only.
 */
package za.co.d6.relay.data.network.requests

data class GetOTPWithEmailRequest(
    var app_id: String,
    var email: String,
    var dvict: String?,
    val debug: Boolean
)
