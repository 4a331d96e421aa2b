package za.co.evberia.pay.common.networking.messages.pay

/**
 * Amount is in whole cents as a Long, never fractional currency.
 */
data class RequestCreatePayment(
        val merchantId: String,
        val amount: Long
)
