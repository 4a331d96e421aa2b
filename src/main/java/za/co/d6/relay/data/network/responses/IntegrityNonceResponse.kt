/*
 * Wraps the single nonce string that the server response carries.
 */
package za.co.d6.relay.data.network.responses

data class IntegrityNonceResponse (
    val nonce: String
)
