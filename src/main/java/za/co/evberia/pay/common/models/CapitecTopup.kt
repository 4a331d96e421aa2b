/*
 * Bundles a wallet, a top-up and an accepted consent state into one Parcelable. The parcel
 * constructor rebuilds each part in the same order that writeToParcel writes it, and there is no
 * null marker between parts, so both sides must change together.
 */
package za.co.evberia.pay.common.models

import android.os.Parcel
import android.os.Parcelable
import za.co.evberia.pay.common.networking.messages.wallet.ResponseCapitecTopup

data class CapitecTopup(
    val wallet: Wallet,
    val topup: Topup,
    val acceptedState: ResponseCapitecTopup.ConsentResponseAcceptedStates
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Wallet.CREATOR.createFromParcel(parcel),
        kotlinx.parcelize.parcelableCreator<Topup>().createFromParcel(parcel),
        ResponseCapitecTopup.ConsentResponseAcceptedStates.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        wallet.writeToParcel(parcel, flags)
        topup.writeToParcel(parcel, flags)
        parcel.writeString(acceptedState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CapitecTopup> {
        override fun createFromParcel(parcel: Parcel): CapitecTopup {
            return CapitecTopup(parcel)
        }

        override fun newArray(size: Int): Array<CapitecTopup?> {
            return arrayOfNulls(size)
        }
    }
}
