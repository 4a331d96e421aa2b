package za.co.d6.relay.utils

import android.content.Context
import android.util.TypedValue

/**
 * For example, 10 dp at density 2.75 is 27.5, which is truncated to 27 px.
 */
object DpPxHelper {
    /**
     * Density-independent pixels to whole pixels on the context's screen.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
