package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.widget.LinearLayout

/**
 * A compact summary of one kind of component in a notice row. component is what the chip sums up
 * (one component's attributes or a list of them); getLayout fills the chip and returns it.
 */
abstract class PreviewChip(context: Context, val component: Any) : LinearLayout(context) {

    /**
     * May be null for a chip without a priority.
     */
    abstract val priority: Int?

    abstract var layoutMode: String

    // The chip's position among the chips of its row.
    private var index = 0

    /**
     * Fills this chip for its position in the row and returns it, ready to add.
     */
    abstract fun getLayout(index: Int): PreviewChip

    fun setIndex(index: Int) {
        this.index = index
    }
}
