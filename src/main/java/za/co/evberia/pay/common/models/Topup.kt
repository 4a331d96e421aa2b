/*
 * Groups a top-up id and amount with the payments made towards it.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Topup(
    val topupId : String,
    val topupAmount: Long,
    val topupPayments : List<Payment>
): Parcelable
