/*
 * Holds a top-up amount and fee with a reassignable id.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpAmount (
        val amount: Long,
        val fee : Long,
        var id: Int
) : Parcelable
