package za.co.d6.relay.presentation.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that is as tall as it is wide, for the cells of image grids.
 */
class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width's spec is passed for the height too. An exact width of 120 px therefore gives
        // a height of 120 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
