package za.co.evberia.pay.common.networking.messages.pay

/**
 * The merchant's display name, looked up by merchant id.
 */
data class ResponseGetMerchantName(val merchantName: String)
