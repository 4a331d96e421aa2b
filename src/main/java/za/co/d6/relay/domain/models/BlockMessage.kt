/*
 * Says whether to show a message, with optional title, body and action.
 */
package za.co.d6.relay.domain.models

data class BlockMessage(
    val show: Boolean,
    val title: String?,
    val body: String?,
    val action: String?
)
