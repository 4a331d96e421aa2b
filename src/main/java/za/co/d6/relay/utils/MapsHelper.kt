package za.co.d6.relay.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object MapsHelper {
    /** Opens a maps app searching for the address, from which the user asks for directions. */
    fun navigateTo(context: Context, address: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }
}
