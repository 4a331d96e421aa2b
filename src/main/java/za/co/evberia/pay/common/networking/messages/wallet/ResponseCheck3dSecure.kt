/*
 * Holds the acsUrl, md and paReq strings, plus a flag telling whether authentication already
 * happened.
 */
package za.co.evberia.pay.common.networking.messages.wallet

data class ResponseCheck3dSecure(
    val acsUrl: String,
    val md: String,
    val paReq: String,
    val alreadyAuthenticated: Boolean
)
