package za.co.d6.relay.utils

import android.content.Context
import kotlin.math.roundToInt

object DpPxHelper {
    /** Density-independent pixels to pixels of the context's screen. */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
