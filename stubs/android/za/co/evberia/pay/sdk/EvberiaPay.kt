// Stands in for the Evberia payment SDK's entry point (za.co.evberia.pay.sdk.EvberiaPay), a billing service that can't be had; it answers unpaid.
package za.co.evberia.pay.sdk

import android.app.Activity

/**
 * Records the last payment request and opens no payment screen. A payment counts as paid only
 * after a test has called markPaid for it.
 */
object EvberiaPay {
    var lastPaymentId: String? = null
        private set
    var lastAccessKey: String? = null
        private set
    var lastEnvironment: EvberiaSdkEnvironment? = null
        private set
    private val paidPaymentIds = mutableSetOf<String>()

    /**
     * Returns whether the payment is paid: false unless a test marked it.
     */
    fun pay(
        activity: Activity,
        paymentId: String,
        accessKey: String,
        environment: EvberiaSdkEnvironment,
        grantType: EvberiaSdkGrantType
    ): Boolean {
        lastPaymentId = paymentId
        lastAccessKey = accessKey
        lastEnvironment = environment
        return paymentId in paidPaymentIds
    }

    /**
     * For tests only: the next pay of this payment id answers paid.
     */
    fun markPaid(paymentId: String) {
        paidPaymentIds += paymentId
    }

    /**
     * Forgets the recorded request.
     */
    fun logout() {
        lastPaymentId = null
        lastAccessKey = null
        lastEnvironment = null
    }
}
