/*
 * Carries a show flag with title, body and action text that may be null.
 */
package za.co.d6.relay.data.network.responses

data class BlockMessageResponse(
    val show: Boolean,
    val title: String?,
    val body: String?,
    val action: String?
)
