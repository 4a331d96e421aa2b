package za.co.evberia.pay.feature.transfer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import za.co.evberia.pay.feature.transfer.databinding.EvberiaViewWalletSearchBoxBinding

/**
 * Search box for wallets: a text field with a search icon.
 */
class WalletSearchBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = EvberiaViewWalletSearchBoxBinding.inflate(LayoutInflater.from(context), this, true)
}
