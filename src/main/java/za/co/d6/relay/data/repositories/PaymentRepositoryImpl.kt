/*
 * Implements the payment repository by sending authenticated calls to a relay service for payment
 * methods, summaries, payment ids and confirmation, and to an identity service for an access key.
 * Each method switches to the IO dispatcher, builds a request object, serializes it with Gson,
 * adds recipient_id when one is given, and awaits the Retrofit call with a bearer token read from
 * shared preferences at call time. Successful bodies are mapped by transformer objects into domain
 * models and wrapped in Result.success. Any non-success response throws NetworkCallException
 * instead of returning a failed Result, carrying the error body's "message" field when it has one.
 */
package za.co.d6.relay.data.repositories

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.requests.ConfirmEvberiaPayment
import za.co.d6.relay.data.network.requests.GetPaymentMethodsRequest
import za.co.d6.relay.data.network.requests.GetPaymentSummaryRequest
import za.co.d6.relay.data.network.requests.GetEvberiaPaymentIdRequest
import za.co.d6.relay.data.transformers.FixedPaymentComponentTransformer
import za.co.d6.relay.data.transformers.ItemisedPaymentComponentTransformer
import za.co.d6.relay.data.transformers.OpenPaymentComponentTransformer
import za.co.d6.relay.data.transformers.PaymentMethodTransformer
import za.co.d6.relay.data.transformers.PaymentSummaryTransformer
import za.co.d6.relay.data.transformers.EvberiaPaymentIdTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.PaymentMethod
import za.co.d6.relay.domain.models.PaymentSummary
import za.co.d6.relay.domain.models.EvberiaPaymentId
import za.co.d6.relay.domain.models.components.payments.FixedPayForComponent
import za.co.d6.relay.domain.models.components.payments.ItemisedPayForComponent
import za.co.d6.relay.domain.models.components.payments.OpenPayForComponent
import za.co.d6.relay.domain.repositories.PaymentRepository

/**
 * Holds no state of its own; the two services differ only in which backend they reach, and the
 * token is re-read on every call rather than cached here.
 */
class PaymentRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val identityNetworkService: BaseNetworkService,
    private val relayNetworkService: BaseNetworkService
) : PaymentRepository {

    /**
     * Asks the relay service which payment methods apply to the given component ids and method
     * names for the entity id, optionally scoped to a recipient.
     */
    override suspend fun getPaymentMethods(
        id: UUID,
        recipientId: UUID?,
        componentIds: List<UUID>,
        paymentMethods: List<String>
    ): Result<List<PaymentMethod>> =
        withContext(Dispatchers.IO) {

            // The typed request has no recipient field, so it is serialized to org.json, extended,
            // then re-parsed into the Gson JsonObject the service method takes.
            val body = GetPaymentMethodsRequest(componentIds, paymentMethods)
            val gson = Gson()
            val requestBodyInString = gson.toJson(body)
            val bodyJson = JSONObject(requestBodyInString)
            // The key is added only when a recipient is given, so otherwise the body has no
            // recipient_id at all.
            if (recipientId != null) {
                bodyJson.put("recipient_id", recipientId)
            }
            val request = JsonParser().parse(bodyJson.toString()).asJsonObject
            val response =
                relayNetworkService.getPaymentMethods(
                    "Bearer " + sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN),
                    id,
                    request
                ).awaitResponse()

            // Each returned item is mapped one by one, so the result keeps the server's order and
            // count.
            if (response.isSuccessful) {
                Result.success(response.body()!!.map {

                    PaymentMethodTransformer.toPaymentMethod(it)
                })
            } else {
                // With no error body there is nothing to read, so the exception carries a null
                // message.
                if (response.errorBody() == null) {
                    throw NetworkCallException(null)
                } else {
                    var jsonObject: JSONObject? = null
                    // The error body is read once into text before parsing.
                    val text = response.errorBody()!!.charStream().readText()
                    // A non-JSON error body counts as one without a message.
                    jsonObject = runCatching { JSONObject(text) }.getOrElse { JSONObject() }
                    // A JSON error body without a "message" key yields a null message, the same as
                    // the empty-body case.
                    var message: String? = null
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    // Thrown inside withContext, so it propagates to the caller of this suspend
                    // function rather than becoming a Result.failure.
                    throw NetworkCallException(message)
                }
            }
        }

    /**
     * Asks the relay service for a payment summary covering the three kinds of pay-for components,
     * optionally for a recipient.
     */
    override suspend fun getPaymentSummary(
        id: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>,
        itemisedPaymentComponents: List<ItemisedPayForComponent>,
        openPaymentComponents: List<OpenPayForComponent>
    ): Result<PaymentSummary> =
        withContext(Dispatchers.IO) {

            // Each component kind is converted separately by its own transformer; an empty input
            // list still yields an empty list in the request body.
            val map1 = fixedPaymentComponents.map {

                FixedPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }
            val map2 = itemisedPaymentComponents.map {

                ItemisedPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }
            val map3 = openPaymentComponents.map {

                OpenPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }


            // The three converted lists are passed positionally in fixed, itemised, open order.
            val body = GetPaymentSummaryRequest(map1, map2, map3)
            val gson = Gson()
            val toJson = gson.toJson(body)
            val bodyJson = JSONObject(toJson)
            if (recipientId != null) {
                bodyJson.put("recipient_id", recipientId)
            }

            val request = JsonParser().parse(bodyJson.toString()).asJsonObject
            val response =
                relayNetworkService.getPaymentSummary(
                    "Bearer " + sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN),
                    id,
                    request
                ).awaitResponse()

            if (response.isSuccessful) {

                // The single response body is turned into the domain summary; the transformer is
                // named toPaymentMethod but its result is returned as the PaymentSummary.
                val map = response.body()!!.let {
                    PaymentSummaryTransformer.toPaymentMethod(
                        it
                    )
                }
                Result.success(map)
            } else {
                // Same error handling as getPaymentMethods: null body gives a null message,
                // otherwise the "message" field if present.
                if (response.errorBody() == null) {
                    throw NetworkCallException(null)
                } else {
                    var jsonObject: JSONObject? = null
                    val text = response.errorBody()!!.charStream().readText()
                    jsonObject = runCatching { JSONObject(text) }.getOrElse { JSONObject() }
                    var message: String? = null
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    throw NetworkCallException(message)
                }
            }

        }

    /**
     * Builds the same three component lists as getPaymentSummary, adds the chosen payment method
     * id, and asks the relay service for a payment id that confirmEvberiaPayment later takes.
     */
    override suspend fun getEvberiaPaymentId(
        id: UUID,
        recipientId: UUID?,
        fixedPaymentComponents: List<FixedPayForComponent>,
        itemisedPaymentComponents: List<ItemisedPayForComponent>,
        openPaymentComponents: List<OpenPayForComponent>,
        paymentMethodId: UUID
    ): Result<EvberiaPaymentId> =
        withContext(Dispatchers.IO) {

            val map1 = fixedPaymentComponents.map {

                FixedPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }
            val map2 = itemisedPaymentComponents.map {

                ItemisedPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }
            val map3 = openPaymentComponents.map {

                OpenPaymentComponentTransformer.toPaymentMethodRequest(
                    it
                )
            }


            // The payment method id travels inside the typed request; only recipient_id is added
            // afterwards.
            val body = GetEvberiaPaymentIdRequest(map1, map2, map3, paymentMethodId)
            val gson = Gson()
            val toJson = gson.toJson(body)
            val bodyJson = JSONObject(toJson)
            if (recipientId != null) {
                bodyJson.put("recipient_id", recipientId)
            }

            val request = JsonParser().parse(bodyJson.toString()).asJsonObject
            val response =
                relayNetworkService.getEvberiaPaymentId(
                    "Bearer " + sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN),
                    id,
                    request
                ).awaitResponse()

            if (response.isSuccessful) {

                // The response body is mapped to the domain payment id by its transformer.
                val map = response.body()!!.let {
                    EvberiaPaymentIdTransformer.toEvberiaPaymentId(
                        it
                    )
                }
                Result.success(map)
            } else {
                // Failure path matches the other methods, so callers only see NetworkCallException
                // from a non-success response.
                if (response.errorBody() == null) {
                    throw NetworkCallException(null)
                } else {
                    var jsonObject: JSONObject? = null
                    val text = response.errorBody()!!.charStream().readText()
                    jsonObject = runCatching { JSONObject(text) }.getOrElse { JSONObject() }
                    var message: String? = null
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    throw NetworkCallException(message)
                }
            }
        }

    /**
     * Fetches a key string from the identity service using only the stored access token; there is
     * no request body and no recipient.
     */
    override suspend fun getAccessKey(): Result<String> =
        withContext(Dispatchers.IO) {
            val response =
                identityNetworkService.getAccessKey("Bearer " + sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)).awaitResponse()
            if (response.isSuccessful) {
                // Only the key field of the response body is returned.
                val key = response.body()!!.key
                Result.success(key)
            } else {
                // Error bodies are parsed for "message" the same way as the relay calls.
                if (response.errorBody() == null) {
                    throw NetworkCallException(null)
                } else {
                    var jsonObject: JSONObject? = null
                    val text = response.errorBody()!!.charStream().readText()
                    jsonObject = runCatching { JSONObject(text) }.getOrElse { JSONObject() }
                    var message: String? = null
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    throw NetworkCallException(message)
                }
            }
        }

    /**
     * Confirms a payment with the relay service by sending the chosen payment method id and the
     * payment id, optionally for a recipient.
     */
    override suspend fun confirmEvberiaPayment(
        id: UUID,
        recipientId: UUID?,
        paymentMethodId: UUID,
        evberiaPaymentId: UUID
    ): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // The confirmation request holds only these two ids; recipient_id is added below when
            // present.
            val confirmEvberiaPayment = ConfirmEvberiaPayment(paymentMethodId, evberiaPaymentId)

            val gson = Gson()
            val toJson = gson.toJson(confirmEvberiaPayment)
            val bodyJson = JSONObject(toJson)
            if (recipientId != null) {
                bodyJson.put("recipient_id", recipientId)
            }

            val request = JsonParser().parse(bodyJson.toString()).asJsonObject
            val response =
                relayNetworkService.confirmEvberiaPayment(
                    "Bearer " + sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN),
                    id,
                    request
                ).awaitResponse()
            // The response body is not read on success.
            if (response.isSuccessful) {

                // Only reached when the call succeeded, so the result is always true; failure
                // throws below instead of yielding false.
                Result.success(response.isSuccessful)
            } else {

                if (response.errorBody() == null) {
                    throw NetworkCallException(null)
                } else {
                    var jsonObject: JSONObject? = null
                    val text = response.errorBody()!!.charStream().readText()
                    // An error body that is not valid JSON is treated as an empty object, so the
                    // thrown exception has a null message.
                    jsonObject = runCatching { JSONObject(text) }.getOrElse { JSONObject() }
                    var message: String? = null
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message")
                    }
                    throw NetworkCallException(message)
                }
            }
        }
}
