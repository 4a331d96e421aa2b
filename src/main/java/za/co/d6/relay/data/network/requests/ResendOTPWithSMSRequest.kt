/*
 * Wraps one required phone string, which stays mutable after construction.
 */
package za.co.d6.relay.data.network.requests

data class ResendOTPWithSMSRequest(
    var phone: String
)
