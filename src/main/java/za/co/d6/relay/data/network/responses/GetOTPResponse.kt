/*
 * Holds a mutable resend token, which defaults to null when it is not supplied.
 */
package za.co.d6.relay.data.network.responses

data class GetOTPResponse(
    var resend_token: String? = null
)
