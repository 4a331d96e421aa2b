/*
 * Update request for the token named by tokenId; tokenImageId is nullable but, unlike in
 * RequestLinkToken, has no default.
 */
package za.co.evberia.pay.common.networking.messages.token

data class RequestUpdateToken(
        val tokenId: String,
        val tokenNumber: Long,
        val name: String,
        val dailyLimitCents: Long,
        val notes: String,
        val enabled: Boolean,
        val tokenImageId: String?
)
