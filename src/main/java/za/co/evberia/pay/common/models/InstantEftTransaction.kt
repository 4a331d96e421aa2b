/*
 * Holds an amount, four URL strings, merchant and reference strings, a hash check and a test flag
 * as a Parcelable. writeToParcel emits them as a long, eleven strings and an int, and the parcel
 * constructor reads them back in that same order. Adding or reordering a field therefore means
 * changing both sides together.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable

data class InstantEftTransaction(
    val amount: Long,
    val cancelUrl: String,
    val successUrl: String,
    val errorUrl: String,
    val notifyUrl: String,
    val optional1: String,
    val countryCode: String,
    val currencyCode: String,
    val siteCode: String,
    val transactionReference: String,
    val bankReference: String,
    val hashCheck: String,
    val isTest: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(cancelUrl)
        parcel.writeString(successUrl)
        parcel.writeString(errorUrl)
        parcel.writeString(notifyUrl)
        parcel.writeString(optional1)
        parcel.writeString(countryCode)
        parcel.writeString(currencyCode)
        parcel.writeString(siteCode)
        parcel.writeString(transactionReference)
        parcel.writeString(bankReference)
        parcel.writeString(hashCheck)
        // Written last as 1 or 0 to match the final readInt check in the constructor.
        parcel.writeInt(if (isTest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantEftTransaction> {
        override fun createFromParcel(parcel: Parcel): InstantEftTransaction {
            return InstantEftTransaction(parcel)
        }

        override fun newArray(size: Int): Array<InstantEftTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
