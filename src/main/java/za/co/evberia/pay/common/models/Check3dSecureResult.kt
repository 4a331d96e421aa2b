/*
 * Holds three strings and a flag as a Parcelable, writing them in the same order that its parcel
 * constructor reads them back.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable

data class Check3dSecureResult(
    val acsUrl: String,
    val md: String,
    val paReq: String,
    val alreadyAuthenticated: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acsUrl)
        parcel.writeString(md)
        parcel.writeString(paReq)
        parcel.writeInt(if (alreadyAuthenticated) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Check3dSecureResult> = object : Parcelable.Creator<Check3dSecureResult> {

            override fun createFromParcel(
                parcel: Parcel
            ): Check3dSecureResult = Check3dSecureResult(parcel)

            override fun newArray(
                size: Int
            ): Array<Check3dSecureResult?> = arrayOfNulls(size)
        }
    }
}
