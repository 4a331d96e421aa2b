/*
 * Shows a location preview by inflating the location widget into this chip. The text view is
 * hidden only in compact mode. Because the mode getter always returns the normal constant, the
 * text stays visible, showing whatever the layout itself holds, since nothing here sets it.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.view.View
import android.widget.TextView

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.LocationComponent

class LocationChip(context: Context, component: LocationComponent) : PreviewChip(context, component) {

    override val priority: Int?
        get() = Globals.PREVIEW_CHIP_PRIORITY_LOW
    /**
     * The setter discards assignments, so the mode stays normal.
     */
    override var layoutMode: String
        get() = Globals.PREVIEW_CHIP_LAYOUT_NORMAL
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {
        setIndex(index)
        inflate(context, R.layout.widget_location, this)
        // Check mode
        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_COMPACT) {
            // Hide text
            findViewById<TextView>(R.id.text).visibility = View.GONE
        } else {
            // Show text
            findViewById<TextView>(R.id.text).visibility = View.VISIBLE
        }
        // Returns this chip so the caller gets the filled view back.
        return this
    }

}
