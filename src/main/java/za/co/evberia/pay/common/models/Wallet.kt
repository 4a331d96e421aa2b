/*
 * Carries a wallet's identifiers and balances, filled from JSON by Gson and made Parcelable by a
 * constructor that reads the fields in the order writeToParcel writes them.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("walletID")
    val walletId: String,
    @SerializedName("cardID")
    val cardId: String?,
    val last4CardDigits: String?,
    val availableBalance: Long,
    val actualBalance: Long,
    val accountReference: String) : Parcelable {

    /**
     * The as String casts throw if walletId or accountReference was read back as null, while
     * cardId and last4CardDigits may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() as String) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        parcel.writeString(cardId)
        parcel.writeString(last4CardDigits)
        parcel.writeLong(availableBalance)
        parcel.writeLong(actualBalance)
        parcel.writeString(accountReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            return Wallet(parcel)
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }

}
