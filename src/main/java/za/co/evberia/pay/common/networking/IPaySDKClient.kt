/*
 * Declares the app's HTTP API as a Retrofit interface of suspend functions, each bound by
 * annotation to a route in ApiRoutes, and builds a working implementation in create. Every call
 * passes through an OkHttp interceptor that fetches a token from a callback and adds it as a
 * bearer header, or answers locally with 401 when no token is available. Request and response
 * bodies are converted to and from JSON by Gson. Because each method returns a Retrofit Response,
 * an HTTP error status does not throw: callers check isSuccessful and read errorBody, though
 * network failures still throw.
 */
package za.co.evberia.pay.common.networking

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.evberia.pay.common.models.InstantEftTransaction
import za.co.evberia.pay.common.models.Payment
import za.co.evberia.pay.common.models.Token
import za.co.evberia.pay.common.models.TokenMetadata
import za.co.evberia.pay.common.networking.messages.pay.RequestCreatePayment
import za.co.evberia.pay.common.networking.messages.pay.ResponseGetMerchantName
import za.co.evberia.pay.common.networking.messages.pay.ResponseGetPayment
import za.co.evberia.pay.common.networking.messages.pay.ResponseGetPayments
import za.co.evberia.pay.common.networking.messages.token.RequestLinkToken
import za.co.evberia.pay.common.networking.messages.token.RequestUpdateToken
import za.co.evberia.pay.common.networking.messages.token.ResponseGetTokenPayments
import za.co.evberia.pay.common.networking.messages.token.ResponseUploadTokenImage
import za.co.evberia.pay.common.networking.messages.transfer.RequestContact
import za.co.evberia.pay.common.networking.messages.transfer.RequestExecuteTransfer
import za.co.evberia.pay.common.networking.messages.transfer.ResponseContact
import za.co.evberia.pay.common.networking.messages.transfer.ResponseGetTransfers
import za.co.evberia.pay.common.networking.messages.transfer.ResponseTransfer
import za.co.evberia.pay.common.networking.messages.wallet.RequestCardTopUp
import za.co.evberia.pay.common.networking.messages.wallet.RequestCheck3dSecure
import za.co.evberia.pay.common.networking.messages.wallet.RequestCompleteStitchPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestCreateStitchPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestInitiateCapitecPayment
import za.co.evberia.pay.common.networking.messages.wallet.RequestInstantEftTopUp
import za.co.evberia.pay.common.networking.messages.wallet.RequestPollCapitecPayment
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCapitecTopup
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCheck3dSecure
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCreateStitchPayment
import za.co.evberia.pay.common.networking.messages.wallet.ResponseGetTopUpAmounts
import za.co.evberia.pay.common.networking.messages.wallet.ResponseGetTopUpFee
import za.co.evberia.pay.common.networking.messages.wallet.ResponseGetTransactions
import za.co.evberia.pay.common.networking.messages.wallet.ResponseGetWallet
import za.co.evberia.pay.common.networking.messages.wallet.ResponseTopUp

/**
 * Retrofit runs suspend methods through OkHttp's asynchronous queue, so they can be called from a
 * coroutine on the main thread without blocking it.
 */
interface IPaySDKClient {
    @GET(ApiRoutes.getWallet)
    suspend fun getWallet(): Response<ResponseGetWallet>

    @GET(ApiRoutes.getTransactions)
    suspend fun getTransactions(): Response<ResponseGetTransactions>

    @GET(ApiRoutes.getTopUpAmounts)
    suspend fun getTopUpAmounts(): Response<ResponseGetTopUpAmounts>

    @GET(ApiRoutes.getTopUpFee)
    suspend fun getTopUpFee(): Response<ResponseGetTopUpFee>

    @GET(ApiRoutes.getMerchantName)
    suspend fun getMerchantName(@Query("merchantId") merchantId: String): Response<ResponseGetMerchantName>

    /**
     * Sent as a POST with no body; the response is parsed as a wallet.
     */
    @POST(ApiRoutes.removeCard)
    suspend fun removeCard(): Response<ResponseGetWallet>

    @POST(ApiRoutes.check3dSecure)
    suspend fun check3dSecure(@Body requestCheck3dSecure: RequestCheck3dSecure): Response<ResponseCheck3dSecure>

    @POST(ApiRoutes.topUpWithCard)
    suspend fun topUpWithCard(@Body topUpWithCard: RequestCardTopUp): Response<ResponseTopUp>

    @POST(ApiRoutes.topUpWithInstantEft)
    suspend fun createInstantEftTopUp(@Body topUpWithInstantEft: RequestInstantEftTopUp): Response<InstantEftTransaction>

    /**
     * The reference replaces the placeholder in the route and is URL-encoded by Retrofit, so
     * values containing slashes stay a single path segment.
     */
    @GET(ApiRoutes.topUpWithInstantEftStatus)
    suspend fun getInstantEftStatus(@Path("TransactionReference") transactionReference : String): Response<ResponseTopUp>

    @POST(ApiRoutes.initiateCapitecPayment)
    suspend fun initiateCapitecPayment(@Body requestInitiateCapitecPayment: RequestInitiateCapitecPayment): Response<Unit>

    @POST(ApiRoutes.pollCapitecPayment)
    suspend fun pollCapitecPayment(@Body requestPollCapitecPayment: RequestPollCapitecPayment): Response<ResponseCapitecTopup>

    @POST(ApiRoutes.createStitchPayment)
    suspend fun createStitchPayment(@Body requestCreateStitchPayment: RequestCreateStitchPayment): Response<ResponseCreateStitchPayment>

    @POST(ApiRoutes.completeStitchPayment)
    suspend fun completeStitchPayment(@Body requestCompleteStitchPayment: RequestCompleteStitchPayment): Response<ResponseTopUp>

    @GET(ApiRoutes.getTokens)
    suspend fun getTokens(): Response<List<Token>>

    /**
     * Although this is a POST, tokenId travels in the query string and no body is sent;
     * disableToken works the same way.
     */
    @POST(ApiRoutes.enableToken)
    suspend fun enableToken(@Query("tokenId") tokenId: String): Response<Token>

    @POST(ApiRoutes.disableToken)
    suspend fun disableToken(@Query("tokenId") tokenId: String): Response<Token>

    @POST(ApiRoutes.createToken)
    suspend fun linkToken(@Body linkToken: RequestLinkToken): Response<Token>

    /**
     * Gson serializes the whole list as a single JSON array, and the reply is parsed as a list in
     * the same way.
     */
    @POST(ApiRoutes.filterContacts)
    suspend fun filterContacts(@Body contacts: List<RequestContact>): Response<List<ResponseContact>>

    @POST(ApiRoutes.executeTransfer)
    suspend fun executeTransfer(@Body request: RequestExecuteTransfer): Response<ResponseTransfer>

    @Multipart
    @POST(ApiRoutes.uploadTokenImage)
    suspend fun uploadTokenImage(@Part file: MultipartBody.Part): Response<ResponseUploadTokenImage>

    @POST(ApiRoutes.updateToken)
    suspend fun update(@Body updateToken: RequestUpdateToken): Response<Token>

    @GET(ApiRoutes.isTokenUsed)
    suspend fun isTokenUsed(@Query("tokenNumber") tokenNumber: String): Response<TokenMetadata?>

    @GET(ApiRoutes.getPayment)
    suspend fun getPayment(@Query("paymentId") paymentId: String): Response<ResponseGetPayment>

    @POST(ApiRoutes.createPayment)
    suspend fun createPayment(@Body newPayment: RequestCreatePayment): Response<Payment?>

    /**
     * As with the other two payment actions below, the id goes in the query string of a bodiless
     * POST, and the reply is parsed as ResponseGetPayment.
     */
    @POST(ApiRoutes.executePayment)
    suspend fun executePayment(@Query("paymentId") paymentId: String): Response<ResponseGetPayment>

    @POST(ApiRoutes.authorizePayment)
    suspend fun authorizePayment(@Query("paymentId") paymentId: String): Response<ResponseGetPayment>

    @POST(ApiRoutes.cancelPayment)
    suspend fun cancelPayment(@Query("paymentId") paymentId: String): Response<ResponseGetPayment>

    @GET(ApiRoutes.getTokenPayments)
    suspend fun getTokenPayments(@Query("tokenId") tokenId: String): Response<ResponseGetTokenPayments>

    @GET(ApiRoutes.getPayments)
    suspend fun getPayments(): Response<ResponseGetPayments>

    @GET(ApiRoutes.getTransfers)
    suspend fun getTransfers(): Response<ResponseGetTransfers>

    companion object {
        // host goes to Retrofit's baseUrl, which throws if it is not a valid http or https URL.
        // getAccessToken runs again for every request, so a new token takes effect without
        // rebuilding the client.
        fun create(host: String, getAccessToken: () -> String?): IPaySDKClient {

            // The three timeouts apply separately, so one call that is slow to connect, send and
            // receive can take longer than 120 seconds in total.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)

            // Without a token the request is not sent; a local 401 response is returned instead
            okHttpClient.addInterceptor{ chain ->
                val accessTokenStr = getAccessToken()
                // The if/else is an expression, so each request produces exactly one response,
                // either the local one or the server's.
                val newRequest: okhttp3.Response =
                    if (accessTokenStr == null)
                        // OkHttp's builder needs a request, protocol, code and message before
                        // build, so all are set here; Retrofit then sees a 401 with an empty error
                        // body.
                        okhttp3.Response.Builder()
                            .body(ResponseBody.create(null, ""))
                            .code(401)
                            .protocol(Protocol.HTTP_2)
                            .message("No valid access token provided")
                            .request(chain.request())
                            .build()
                    else {
                        // For example, the token abc produces the header value Bearer abc.
                        val authHeader = String.format("Bearer %s", accessTokenStr)
                        chain.proceed(chain.request().newBuilder().
                        addHeader("Authorization", authHeader)
                            .build()
                        )
                    }

                // Added with addInterceptor, this runs once per call, ahead of OkHttp's own retry
                // and redirect handling.
                newRequest
            }

            // Gson handles every @Body parameter and response type that Retrofit does not convert
            // itself. create returns a runtime proxy that turns each annotated method into an HTTP
            // call.
            return Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build()
                .create(IPaySDKClient::class.java)
        }
    }
}
