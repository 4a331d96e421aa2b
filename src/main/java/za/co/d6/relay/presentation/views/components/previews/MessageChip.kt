/*
 * Builds the preview chip for a notice attachment. Priority always reads low and layout mode
 * always reads normal; getLayout records the index, inflates the message widget into this chip and
 * sets its text view's visibility from the layout mode, returning the same chip.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.NoticeAttachmentComponent

class MessageChip (context: Context, component: NoticeAttachmentComponent) : PreviewChip(context, component) {

    override val priority: Int get() {
        return Globals.PREVIEW_CHIP_PRIORITY_LOW
    }

    // The layout mode is fixed; assigned values are ignored
    override var layoutMode: String
        get() {
            return Globals.PREVIEW_CHIP_LAYOUT_NORMAL
        }
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {

        setIndex(index)

        // Attaching to this as root is what lets the findViewById calls below find R.id.text.
        LinearLayout.inflate(context, R.layout.widget_message, this)

        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_COMPACT) {
            this.findViewById<TextView>(R.id.text).visibility = View.GONE
        } else {
            this.findViewById<TextView>(R.id.text).visibility = View.VISIBLE
        }

        return this
    }

}
