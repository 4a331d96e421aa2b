package za.co.evberia.pay.feature.pay.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import za.co.evberia.pay.feature.pay.databinding.EvberiaViewPaymentMethodsBinding

/**
 * Card and instant EFT payment method options.
 */
class EvberiaPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = EvberiaViewPaymentMethodsBinding.inflate(LayoutInflater.from(context), this, true)
}
