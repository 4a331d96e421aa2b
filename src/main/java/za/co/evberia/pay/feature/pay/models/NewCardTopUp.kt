/*
 * Carries a new-card top-up's amount code, amount, full amount, fee, wallet id and live flag as a
 * Parcelable, so it can be passed between Android components. writeToParcel and the nested Creator
 * must handle the six fields in the same order, because a Parcel holds no field names.
 */
package za.co.evberia.pay.feature.pay.models

import android.os.Parcel
import android.os.Parcelable

data class NewCardTopUp(
    val amountCode: Int,
    val amount: Long,
    val fullAmount: String,
    val fee: String,
    val walletId: String,
    val isLive: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amountCode)
        parcel.writeLong(amount)
        parcel.writeString(fullAmount)
        parcel.writeString(fee)
        parcel.writeString(walletId)
        // Parcel has no boolean slot here, so the flag is stored as 1 or 0, and createFromParcel
        // reads any nonzero value as true.
        parcel.writeInt(if (isLive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewCardTopUp> {
        override fun createFromParcel(parcel: Parcel): NewCardTopUp {
            return NewCardTopUp(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewCardTopUp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewCardTopUp> = Creator()
    }
}
