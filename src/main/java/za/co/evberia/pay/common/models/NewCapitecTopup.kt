/*
 * Parcelable holder of amount and traceId; paymentId defaults to null when omitted.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewCapitecTopup(
    val amount: Long,
    val traceId: String,
    val paymentId: String? = null
): Parcelable
