/*
 * Pairs one Token with a list of Payment records in a single response.
 */
package za.co.evberia.pay.common.networking.messages.token

import za.co.evberia.pay.common.models.Payment
import za.co.evberia.pay.common.models.Token

data class ResponseGetTokenPayments(
        val token: Token,
        val payments: List<Payment>
)
