/*
 * Describes a payment token whose Gson names map to tokenID, tokenImageID and tokenImageURL, and
 * derives masked hex and currency display strings from its number and limit.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import za.co.evberia.pay.common.extensions.toCurrencyString

@Parcelize
data class Token (
    @SerializedName("tokenID") val tokenId: String,
    @SerializedName("tokenImageID") val tokenImageId: String? = null,
    @SerializedName("tokenImageURL") val tokenImageUrl: String,
    val tokenNumber: Long,
    val createdAt: String,
    val name: String,
    val dailyLimitCents: Long,
    val notes: String,
    val enabled : Boolean
) : Parcelable {

    /**
     * Lowercase hex left-padded with zeros to 16 characters, e.g. 255 gives 00000000000000ff.
     */
    val tokenHex : String get() {
        return tokenNumber.toString(16).padStart(16, '0')
    }

    val tokenHexLast6Digits : String get() {
        // Keeps the final six hex characters and pads them with bullets to ten, e.g. ••••abcdef.
        val tokenNoLast6Characters = tokenHex.substring(tokenHex.length - 6, tokenHex.length)
        return tokenNoLast6Characters.padStart(10,'•')
    }

    val dailyLimit : String get() {
        return dailyLimitCents.toCurrencyString()
    }

}
