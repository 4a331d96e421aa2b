package za.co.evberia.pay.common.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import za.co.evberia.pay.common.R
import za.co.evberia.pay.common.databinding.EvberiaViewTabIndicatorBinding

/**
 * Row of dots, one per tab, with the selected tab's dot opaque and the others faded.
 */
class TabIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val dots = EvberiaViewTabIndicatorBinding.inflate(LayoutInflater.from(context), this, true).root

    fun setTabs(count: Int, selected: Int) {
        dots.removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) { index ->
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.evberia_tab_dot)
            dot.alpha = if (index == selected) 1f else 0.3f
            dots.addView(dot, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }
}
