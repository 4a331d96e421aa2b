/*
 * Holds a 3-D Secure card top-up's amount with its termUrl, acsUrl, md and paReq strings as a
 * Parcelable. The nested Creator rebuilds it from a Parcel, reading the fields back in the order
 * they were written.
 */
package za.co.evberia.pay.feature.pay.models

import android.os.Parcel
import android.os.Parcelable

data class ThreeDSecureCardTopUp(
    val amount: Long,
    val termUrl: String,
    val acsUrl: String,
    val md: String,
    val paReq: String
) : Parcelable {
    /**
     * Fields are written as one Long and then four strings in declaration order, and
     * createFromParcel must read them in that exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(termUrl)
        parcel.writeString(acsUrl)
        parcel.writeString(md)
        parcel.writeString(paReq)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThreeDSecureCardTopUp> {
        override fun createFromParcel(parcel: Parcel): ThreeDSecureCardTopUp {
            return ThreeDSecureCardTopUp(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThreeDSecureCardTopUp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSecureCardTopUp> = Creator()
    }
}
