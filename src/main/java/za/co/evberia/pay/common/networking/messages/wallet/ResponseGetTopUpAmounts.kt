/*
 * Maps a response whose six top-up amounts sit under the keys "0" to "5" onto named fields, in key
 * order, through Gson.
 */
package za.co.evberia.pay.common.networking.messages.wallet

import com.google.gson.annotations.SerializedName
import za.co.evberia.pay.common.models.TopUpAmount

data class ResponseGetTopUpAmounts(
        @SerializedName("0")
        val first: TopUpAmount,
        @SerializedName("1")
        val second: TopUpAmount,
        @SerializedName("2")
        val third: TopUpAmount,
        @SerializedName("3")
        val fourth: TopUpAmount,
        @SerializedName("4")
        val fifth: TopUpAmount,
        @SerializedName("5")
        val sixth: TopUpAmount
)
