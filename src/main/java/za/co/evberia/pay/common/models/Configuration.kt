/*
 * Carries a top-up fee and a direct-flow flag as a Parcelable, written as a double and then an
 * int, and read back in that order.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable

data class Configuration(
    val topUpFee: Double,
    val useDirectFlow: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(topUpFee)
        parcel.writeInt(if (useDirectFlow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            return Configuration(parcel)
        }

        override fun newArray(size: Int): Array<Configuration?> {
            return arrayOfNulls(size)
        }
    }
}
