/*
 * Holds one payment record that Gson maps from JSON keys spelled paymentID, walletID, clientID and
 * merchantID, and that can travel between Android components as a Parcelable. The nested enum
 * turns its numeric status into a named state.
 */
package za.co.evberia.pay.common.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
        @SerializedName (value = "paymentID") val paymentId : String,
        @SerializedName (value = "walletID") val walletId : String?,
        @SerializedName (value = "clientID") val clientId : String,
        @SerializedName (value = "merchantID") val merchantId : String,
        val amount : Long,
        val createdAt : String,
        val authorizedAt : String?,
        val expiredAt : String?,
        val expires : String,
        val canceledAt : String?,
        val reversedAt : String?,
        val paidAt : String?,
        val merchantName : String,
        val merchantAccountReference : String?,
        val status : Int,
        val reference : String,
        val cardPaymentFee : Long = 0,
        val description : String? = null,
        val options : List<PaymentOption>? = null): Parcelable{

    /**
     * The state is worked out again on each call, because only the raw Int is stored and
     * parcelled.
     */
    fun getPaymentStatus() : PaymentStatus{
        return PaymentStatus.fromValue(status)
    }

    enum class PaymentStatus{
        Pending,
        Authorized,
        Successful,
        Unsuccessful,
        Reversed;

        companion object {
            /**
             * Codes 0, 1, 2 and 5 each have their own state. Every other code, such as 3, 4 or -1,
             * becomes Unsuccessful, so that one state covers many codes.
             */
            fun fromValue(value : Int) : PaymentStatus = when(value){
                0 -> Pending
                1 -> Authorized
                2 -> Successful
                5 -> Reversed
                else -> Unsuccessful
            }
        }
    }
}
