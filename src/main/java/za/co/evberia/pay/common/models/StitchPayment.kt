/*
 * Carries a payment request id together with its URL as a Parcelable.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StitchPayment (
    val paymentRequestId : String,
    val url : String
): Parcelable
