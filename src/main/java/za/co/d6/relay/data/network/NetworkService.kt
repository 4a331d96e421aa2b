/*
 * Extends BaseNetworkService and redeclares its two unauthenticated OTP calls with the same paths
 * and headers, so requests made through either interface are identical. All other calls are
 * inherited unchanged.
 */
package za.co.d6.relay.data.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import za.co.d6.relay.data.network.requests.GetOTPWithEmailRequest
import za.co.d6.relay.data.network.requests.GetOTPWithSMSRequest

interface NetworkService : BaseNetworkService {
    @POST("api/verify_email/android")
    @Headers("content-type: application/json", "accept: application/json")
    override fun sendOTPViaEmail(@Body getOTPWithEmailRequest: GetOTPWithEmailRequest): Call<Any>

    @POST("api/verify_phone_number/android")
    @Headers("content-type: application/json", "accept: application/json")
    override fun sendOTPViaSMS(@Body getOTPWithSMSRequest: GetOTPWithSMSRequest): Call<Any>
}
