/*
 * Holds one transfer and makes it Parcelable so Android can pass it between components:
 * writeToParcel writes the six fields in a fixed order, and CREATOR rebuilds the object through
 * the Parcel constructor, which reads them back in that same order.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable

data class Transfer(
    val transferId: String,
    val amount: Long,
    val label: String,
    val accountReference: String,
    val dateTime: String,
    val isDebit: Boolean): Parcelable {

    /**
     * Field order here must stay in step with writeToParcel; each !! throws if a null string was
     * read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferId)
        parcel.writeLong(amount)
        parcel.writeString(label)
        parcel.writeString(accountReference)
        parcel.writeString(dateTime)
        // Stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isDebit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transfer> {
        override fun createFromParcel(parcel: Parcel): Transfer {
            return Transfer(parcel)
        }

        override fun newArray(size: Int): Array<Transfer?> {
            return arrayOfNulls(size)
        }
    }
}
