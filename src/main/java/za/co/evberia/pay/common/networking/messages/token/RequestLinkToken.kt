/*
 * Request fields for linking a token; only tokenImageId may be omitted, and it then defaults to
 * null.
 */
package za.co.evberia.pay.common.networking.messages.token

data class RequestLinkToken(
        val name: String,
        val dailyLimitCents: Long,
        val notes: String,
        val tokenNumber: Long,
        val tokenImageId: String? = null
)
