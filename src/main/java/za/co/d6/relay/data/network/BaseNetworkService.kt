/*
 * Declares the Retrofit contract for the app's backend. Each method maps one HTTP call to a
 * relative path, fixed headers and typed request or response models. Each method returns a Call
 * that sends nothing until the caller runs execute() or enqueue(). The OTP requests need no token
 * and come before the connect/token exchanges that yield an AccessTokenResponse. Most other calls
 * take a token string as their Authorization header. The OTP and token calls, the block check, the
 * migration video, articles, init and the push-token migration carry no Authorization header.
 */
package za.co.d6.relay.data.network

import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import okhttp3.MultipartBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.d6.relay.data.network.requests.CreateNoticeRequest
import za.co.d6.relay.data.network.requests.GetOTPUpdatePhoneRequest
import za.co.d6.relay.data.network.requests.GetOTPWithEmailRequest
import za.co.d6.relay.data.network.requests.GetOTPWithSMSRequest
import za.co.d6.relay.data.network.requests.InstallationRequest
import za.co.d6.relay.data.network.requests.MigratePushTokenRequest
import za.co.d6.relay.data.network.requests.ResendOTPWithSMSRequest
import za.co.d6.relay.data.network.requests.SubmitContactFormRequest
import za.co.d6.relay.data.network.requests.SubmitOTPUpdateEmailRequest
import za.co.d6.relay.data.network.requests.SubmitOTPUpdatePhoneRequest
import za.co.d6.relay.data.network.requests.UpdateInstallationRequest
import za.co.d6.relay.data.network.requests.UpdateMeRequest
import za.co.d6.relay.data.network.responses.AccessKeyResponse
import za.co.d6.relay.data.network.responses.AccessTokenResponse
import za.co.d6.relay.data.network.responses.AlbumResponse
import za.co.d6.relay.data.network.responses.ArticleResponse
import za.co.d6.relay.data.network.responses.BlockMessageResponse
import za.co.d6.relay.data.network.responses.ChannelResponse
import za.co.d6.relay.data.network.responses.ChannelSubscriptionUpdateResponse
import za.co.d6.relay.data.network.responses.CommunityResponse
import za.co.d6.relay.data.network.responses.ContactResponse
import za.co.d6.relay.data.network.responses.CountryResponse
import za.co.d6.relay.data.network.responses.CreateNoticeResponse
import za.co.d6.relay.data.network.responses.EventResponse
import za.co.d6.relay.data.network.responses.InstallationResponse
import za.co.d6.relay.data.network.responses.IntegrityNonceResponse
import za.co.d6.relay.data.network.responses.JoinCommunityResponse
import za.co.d6.relay.data.network.responses.MigratePushTokenResponse
import za.co.d6.relay.data.network.responses.MigrationVideoResponse
import za.co.d6.relay.data.network.responses.NoticeResponse
import za.co.d6.relay.data.network.responses.PaymentMethodResponse
import za.co.d6.relay.data.network.responses.PaymentSummaryResponse
import za.co.d6.relay.data.network.responses.RegisterResponse
import za.co.d6.relay.data.network.responses.EvberiaPaymentIdResponse
import za.co.d6.relay.data.network.responses.UnlinkInstallationResponse
import za.co.d6.relay.data.network.responses.UploadFileResponse
import za.co.d6.relay.data.network.responses.UserResponse
import za.co.d6.relay.data.network.responses.resources.ResourceResponse

/**
 * Retrofit builds the implementation from these annotations. Each token parameter is written as
 * the Authorization header exactly as passed, so the caller supplies any scheme prefix the server
 * expects. Paths have no leading slash, so Retrofit resolves them against the full base URL of
 * whichever client creates the service, including any path that URL carries.
 */
interface BaseNetworkService {
    /**
     * The body is left untyped as Any, so callers rely on the HTTP status or handle whatever the
     * converter produces for an untyped body.
     */
    @POST("api/verify_email/android")
    @Headers("content-type: application/json", "accept: application/json")
    fun sendOTPViaEmail(@Body getOTPWithEmailRequest: GetOTPWithEmailRequest): Call<Any>

    @POST("api/verify_phone_number/android")
    @Headers("content-type: application/json", "accept: application/json")
    fun sendOTPViaSMS(@Body getOTPWithSMSRequest: GetOTPWithSMSRequest): Call<Any>

    /**
     * Uses the same unauthenticated pattern as sendOTPViaSMS, but posts to the voice path rather
     * than the android path and takes its own request class.
     */
    @POST("api/verify_phone_number/voice")
    @Headers("content-type: application/json", "accept: application/json")
    fun resendOTPViaCall(@Body resendOTPWithSMSRequest: ResendOTPWithSMSRequest): Call<Any>

    @FormUrlEncoded
    @POST("connect/token")
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    fun getTokenWithEmailOTP(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("email") email: String,
        @Field("verification_token") verification_token: String
    ): Call<AccessTokenResponse>

    /**
     * Identical to getTokenWithEmailOTP, except that the verified subject is sent as phone_number.
     */
    @FormUrlEncoded
    @POST("connect/token")
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    fun getTokenWithSMSOTP(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("phone_number") phone_number: String,
        @Field("verification_token") verification_token: String
    ): Call<AccessTokenResponse>

    /**
     * Carries no Authorization header and no verification token. The refresh_token string,
     * alongside the client fields, is the only credential sent.
     */
    @FormUrlEncoded
    @POST("connect/token")
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    fun refreshToken(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("refresh_token") refresh_token: String
    ): Call<AccessTokenResponse>

    /**
     * The only call under api/me whose body is typed; all the others there return Any.
     */
    @GET("api/me/profileck")
    @Headers("content-type: application/json", "accept: application/json")
    fun getAccessKey(@Header("Authorization") token: String): Call<AccessKeyResponse>

    /**
     * Declares no content-type header, so the body's media type comes from the converter that
     * serializes updateMeRequest.
     */
    @PUT("api/me")
    @Headers("accept: application/json")
    fun updateMe(
        @Header("Authorization") token: String,
        @Body updateMeRequest: UpdateMeRequest
    ): Call<Any>

    /**
     * Changing the phone number or email takes two steps. The POST here asks for an OTP for the
     * new value, then the matching /verify call submits the code. Both steps need the current
     * token.
     */
    @POST("api/me/phone_number")
    @Headers("content-type: application/json", "accept: application/json")
    fun updatePhoneNumber(
        @Header("Authorization") token: String,
        @Body getOTPUpdatePhoneRequest: GetOTPUpdatePhoneRequest
    ): Call<Any>

    @POST("api/me/phone_number/verify")
    @Headers("content-type: application/json", "accept: application/json")
    fun submitOTPUpdatePhone(
        @Header("Authorization") token: String,
        @Body submitOTPUpdatePhoneRequest: SubmitOTPUpdatePhoneRequest
    ): Call<Any>

    /**
     * Reuses GetOTPWithEmailRequest, the same body type as the unauthenticated sendOTPViaEmail,
     * but sends it with a token to the profile path.
     */
    @POST("api/me/email")
    @Headers("content-type: application/json", "accept: application/json")
    fun updateEmail(
        @Header("Authorization") token: String,
        @Body getOTPWithEmailRequest: GetOTPWithEmailRequest
    ): Call<Any>

    @POST("api/me/email/verify")
    @Headers("content-type: application/json", "accept: application/json")
    fun submitOTPUpdateEmail(
        @Header("Authorization") token: String,
        @Body submitOTPUpdateEmailRequest: SubmitOTPUpdateEmailRequest
    ): Call<Any>

    /**
     * GET on the token server's userinfo path with the Authorization value. The body comes back
     * untyped as Any.
     */
    @GET("connect/userinfo")
    @Headers("accept: application/json")
    fun connectUser(@Header("Authorization") token: String): Call<Any>

    /**
     * The installation id fills {id} after Retrofit URL-encodes it. Update, unlink and
     * remindAppRatingLater all address installations by this segment, while createInstallation
     * posts without an id.
     */
    @PUT("v1/installations/{id}")
    @Headers("accept: application/json")
    fun updateInstallation(
        @Header("Authorization") token: String,
        @Path("id") installationId: String,
        @Body updateInstallationRequest: UpdateInstallationRequest
    ): Call<InstallationResponse>

    @POST("v1/installations")
    @Headers("accept: application/json")
    fun createInstallation(
        @Header("Authorization") token: String,
        @Body installationRequest: InstallationRequest
    ): Call<InstallationResponse>

    @POST("v1/installations/{id}/unlink")
    @Headers("accept: application/json")
    fun unlinkInstallation(
        @Header("Authorization") token: String,
        @Path("id") installationId: String
    ): Call<UnlinkInstallationResponse>

    /**
     * Posts to a script path rather than a versioned route, and sends no Authorization header.
     */
    @POST("relay_migrated.php")
    @Headers("content-type: application/json", "accept: application/json")
    fun migratePushToken(@Body migratePushTokenRequest: MigratePushTokenRequest): Call<MigratePushTokenResponse>

    /**
     * Unauthenticated check. Retrofit appends app_id and version as URL-encoded query parameters.
     */
    @GET("v1/block")
    @Headers("content-type: application/json", "accept: application/json")
    fun checkForBlockMessage(
        @Query("app_id") appId: String,
        @Query("version") appVersion: String
    ): Call<BlockMessageResponse>

    /**
     * Needs the token plus both the app_id and installation_id query values.
     */
    @GET("v1/me")
    @Headers("accept: application/json")
    fun getMe(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("installation_id") installationId: String
    ): Call<UserResponse>

    @POST("v1/migration")
    @Headers("content-type: application/json", "accept: application/json")
    fun migrate(@Header("Authorization") token: String): Call<Any>

    @GET("v1/migration/video")
    @Headers("content-type: application/json", "accept: application/json")
    fun getMigrationVideo(): Call<MigrationVideoResponse>

    /**
     * Takes a raw Gson JsonObject, so the caller builds the request shape and no request class
     * checks it. The same holds for every JsonObject or HashMap body below.
     */
    @POST("v1/communities/sync")
    @Headers("content-type: application/json", "accept: application/json")
    fun syncCommunities(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<Any>

    @GET("v1/communities/suggested")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun getSuggestedCommunities(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String
    ): Call<List<CommunityResponse>>

    /**
     * UUID path values are written with UUID.toString(), the hyphenated lowercase form, for
     * example 123e4567-e89b-12d3-a456-426614174000.
     */
    @GET("v1/communities/{id}/contacts")
    @Headers("content-type: application/json", "accept: application/json")
    fun getContactsForCommunity(
        @Header("Authorization") token: String, @Path("id") communityId: UUID
    ): Call<List<ContactResponse>>

    @GET("v1/communities/{id}/channels")
    @Headers("content-type: application/json", "accept: application/json")
    fun getChannelsForCommunity(
        @Header("Authorization") token: String, @Path("id") communityId: UUID
    ): Call<List<ChannelResponse>>

    @GET("v1/communities/search/countries")
    @Headers("accept: application/json")
    fun getCountriesWithRegions(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String
    ): Call<List<CountryResponse>>

    /**
     * Search uses POST with a JSON body instead of query parameters, and returns the same
     * CommunityResponse list type as getSuggestedCommunities.
     */
    @POST("v1/communities/search")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun searchCommunities(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<List<CommunityResponse>>

    /**
     * Subscribe, unsubscribe and request-subscribe share one signature and response type. Only the
     * path suffix differs, so choosing the wrong method still compiles.
     */
    @POST("v1/communities/{id}/subscribe")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun subscribeCommunity(
        @Header("Authorization") token: String,
        @Path("id") communityId: UUID
    ): Call<JoinCommunityResponse>

    @POST("v1/communities/{id}/unsubscribe")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun unsubscribeCommunity(
        @Header("Authorization") token: String,
        @Path("id") communityId: UUID
    ): Call<JoinCommunityResponse>

    @POST("v1/communities/{id}/request-subscribe")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun requestSubscribeCommunity(
        @Header("Authorization") token: String,
        @Path("id") communityId: UUID
    ): Call<JoinCommunityResponse>

    @POST("v1/communities/{id}/contact-form")
    @Headers("content-type: application/json", "accept: application/json")
    fun submitContactForm(
        @Header("Authorization") token: String,
        @Path("id") communityId: UUID,
        @Body submitContactFormRequest: SubmitContactFormRequest
    ): Call<Any>

    /**
     * community_id is a UUID query value, converted with toString() like the UUID path ids.
     */
    @GET("v1/channels/subscription-updates")
    @Headers("content-type: application/json", "accept: application/json")
    fun getChannelSubscriptionUpdates(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("community_id") communityId: UUID
    ): Call<List<ChannelSubscriptionUpdateResponse>>

    @POST("v1/channels/{id}/subscribe")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun subscribeChannel(
        @Header("Authorization") token: String,
        @Path("id") channelId: UUID
    ): Call<Any>

    @POST("v1/channels/{id}/unsubscribe")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun unsubscribeChannel(
        @Header("Authorization") token: String,
        @Path("id") channelId: UUID
    ): Call<Any>

    /**
     * Call<Void> discards any response body, so success is judged only by the HTTP status. The
     * notice read, delivery and payment-confirm calls below follow the same pattern.
     */
    @DELETE("v1/channels/subscription-updates/{id}")
    @Headers("content-type: application/json", "accept: application/json")
    fun deleteChannelSubscriptionUpdates(
        @Header("Authorization") token: String,
        @Path("id") channelId: UUID
    ): Call<Void>

    /**
     * Sends no Authorization header. subscribedIds is a single string, so several ids must already
     * be joined into that one value.
     */
    @GET("v1/articles")
    @Headers("content-type: application/json", "accept: application/json")
    fun getArticles(
        @Query("subscribed_ids") subscribedIds: String,
        @Query("app_type") app_type: String
    ): Call<List<ArticleResponse>>

    /**
     * A range of events is requested by POST with a caller-built JSON body, while a single event
     * is fetched below by GET with its UUID.
     */
    @POST("v1/events/range")
    @Headers("content-type: application/json", "accept: application/json")
    fun getEvents(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<List<EventResponse>>

    @GET("v1/events/{id}")
    @Headers("content-type: application/json", "accept: application/json")
    fun getEvent(@Header("Authorization") token: String, @Path("id") eventId: UUID): Call<EventResponse>

    /**
     * Multipart upload in which file is one prepared MultipartBody.Part carrying its own part
     * headers. Each JSONObject in resizes becomes a separate resizes[] query parameter holding its
     * toString() JSON text. Two entries give two resizes[] parameters, and an empty list sends
     * none.
     */
    @POST("v1/files")
    @Headers("accept: application/json")
    @Multipart
    fun uploadImage(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Query("resizes[]") resizes: ArrayList<JSONObject>
    ): Call<UploadFileResponse>

    /**
     * Posts to the same v1/files path as uploadImage, but sends no resizes query.
     */
    @POST("v1/files")
    @Headers("accept: application/json")
    @Multipart
    fun uploadFile(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): Call<UploadFileResponse>

    /**
     * The value passed fills the installations {id} segment, whatever its parameter name. Retrofit
     * skips the converter for 204 and 205 responses, giving a null body, which Call<Any?> allows.
     */
    @POST("v1/installations/{id}/remind-app-rating-later")
    @Headers("accept: application/json")
    fun remindAppRatingLater(
        @Header("Authorization") token: String,
        @Path("id") communityId: String
    ): Call<Any?>

    /**
     * Unauthenticated GET, so it needs no prior token exchange.
     */
    @GET("api/init")
    @Headers("content-type: application/json", "accept: application/json")
    fun getIntegrityNonce(): Call<IntegrityNonceResponse>

    @POST("v1/register")
    @Headers("accept: application/json")
    fun register(@Header("Authorization") token: String): Call<RegisterResponse>

    @POST("v1/resources/get")
    @Headers("content-type: application/json", "accept: application/json")
    fun getResources(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<List<ResourceResponse>>

    /**
     * listNotices and the read, unread, opened and push-delivered calls take a JsonObject built by
     * the caller. recordNoticeDelivered and sendNoticeResponses take a HashMap<String, Any>
     * instead, which the converter serializes as a JSON object of its entries.
     */
    @POST("v1/notices/get")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun listNotices(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<List<NoticeResponse>>

    @POST("v1/notices/{id}/read")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun markNoticeRead(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<Void>

    @POST("v1/notices/{id}/unread")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun markNoticeUnread(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<Void>

    @POST("v1/notices/delivered")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun recordNoticeDelivered(
        @Header("Authorization") token: String,
        @Body body: HashMap<String, Any>
    ): Call<Void>

    @POST("v1/notices/{id}/opened")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun recordNoticeOpened(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<Void>

    @POST("v1/notices/{id}/push-delivered")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun recordNoticePushDelivered(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<Void>

    @POST("v1/notices/{id}/responses/send")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun sendNoticeResponses(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: HashMap<String, Any>
    ): Call<Void>

    /**
     * Both reads of payment data, the summary and the methods, use POST with a caller-built JSON
     * body under the notice's payments path.
     */
    @POST("v1/notices/{id}/payments/summary")
    @Headers("content-type: application/json", "accept: application/json")
    fun getPaymentSummary(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<PaymentSummaryResponse>

    @POST("v1/notices/{id}/payments/methods")
    @Headers("content-type: application/json", "accept: application/json")
    fun getPaymentMethods(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<List<PaymentMethodResponse>>

    /**
     * Payment flow for a notice: fetch the summary and methods, obtain a payment id, then confirm
     * with confirmEvberiaPayment.
     */
    @POST("v1/notices/{id}/payments/evberia/id")
    @Headers("content-type: application/json", "accept: application/json")
    fun getEvberiaPaymentId(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<EvberiaPaymentIdResponse>

    /**
     * Returns no parsed body, so the caller learns the outcome of the confirmation only from the
     * HTTP status.
     */
    @POST("v1/notices/{id}/payments/evberia/confirm")
    @Headers("content-type: application/json", "accept: application/json")
    fun confirmEvberiaPayment(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID,
        @Body body: JsonObject
    ): Call<Void>

    /**
     * Uses Call<Any?> as remindAppRatingLater does, so a 204 response yields a null body.
     */
    @POST("v1/ratings/submit")
    @Headers("content-type: application/json", "accept: application/json")
    fun submitRating(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<Any?>

    @POST("v1/notices/analytics/components/action")
    @Headers("accept: application/json", "Content-Type: application/json")
    fun recordComponentAction(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Call<Void>

    /**
     * Album items are keyed by album UUID under the notices path and arrive as one AlbumResponse,
     * not a list.
     */
    @GET("v1/notices/albums/{id}")
    @Headers("content-type: application/json", "accept: application/json")
    fun getAlbumItems(
        @Header("Authorization") token: String,
        @Path("id") albumId: UUID
    ): Call<AlbumResponse>

    /**
     * Creating and publishing are separate calls. createNotice posts the CreateNoticeRequest, and
     * publishNotice sends only a notice UUID in the path with no body. Both return
     * CreateNoticeResponse.
     */
    @POST("v1/notices")
    @Headers("content-type: application/json", "accept: application/json")
    fun createNotice(
        @Header("Authorization") token: String,
        @Body body: CreateNoticeRequest
    ): Call<CreateNoticeResponse>

    @POST("v1/notices/{id}/publish")
    @Headers("content-type: application/json", "accept: application/json")
    fun publishNotice(
        @Header("Authorization") token: String,
        @Path("id") noticeId: UUID
    ): Call<CreateNoticeResponse>
}
