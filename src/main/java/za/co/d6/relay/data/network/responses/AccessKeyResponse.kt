/*
 * Response body with one access key, filled by Gson from JSON.
 */
package za.co.d6.relay.data.network.responses

data class AccessKeyResponse(val key: String)
