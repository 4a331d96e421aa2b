package za.co.evberia.pay.common.networking.messages.pay

import za.co.evberia.pay.common.models.Payment

/**
 * The payment is wrapped in an object under the "payment" key.
 */
data class ResponseGetPayment(val payment: Payment)
