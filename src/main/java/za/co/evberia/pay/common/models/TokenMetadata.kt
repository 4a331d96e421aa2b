/*
 * Pairs a token type name with its price as a Parcelable.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenMetadata(
        val tokenType : String,
        val price : Long
): Parcelable
