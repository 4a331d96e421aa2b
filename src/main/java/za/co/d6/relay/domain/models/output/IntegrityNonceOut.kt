/*
 * Wraps a single nonce string in a value type with generated equality.
 */
package za.co.d6.relay.domain.models.output

data class IntegrityNonceOut(
    val nonce: String
)
