package za.co.evberia.pay.feature.pay.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import za.co.evberia.pay.feature.pay.databinding.EvberiaViewAmountButtonsBinding

/**
 * Row of four top-up amount buttons.
 */
class EvberiaAmountButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = EvberiaViewAmountButtonsBinding.inflate(LayoutInflater.from(context), this, true)
}
