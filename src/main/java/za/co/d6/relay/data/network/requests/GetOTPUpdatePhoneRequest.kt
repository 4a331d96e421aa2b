package za.co.d6.relay.data.network.requests

/**
 * Body for requesting an OTP to a new phone number; same shape as GetOTPWithSMSRequest.
 */
data class GetOTPUpdatePhoneRequest(
    var app_id: String,
    var phone: String,
    var dvict: String?,
    var debug: Boolean
)
