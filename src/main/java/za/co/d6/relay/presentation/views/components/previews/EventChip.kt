/*
 * Shows an event preview: it inflates the event widget into this chip and, unless the mode is
 * compact, fills the text with the event's start date. The mode getter always returns the normal
 * constant, so the date text is shown.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.view.View
import android.widget.TextView

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.EventComponent
import za.co.d6.relay.utils.DateHelper

class EventChip(context: Context, component: EventComponent) : PreviewChip(context, component) {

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
        inflate(context, R.layout.widget_event, this)
        // Check mode
        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_COMPACT) {
            // Hide text
            findViewById<TextView>(R.id.text).visibility = View.GONE
        } else {
            // Get component
            val comp = component as EventComponent
            // Set description
            findViewById<TextView>(R.id.text).visibility = View.VISIBLE
            // All-day events show only day and month, such as "05 Mar". Other events add the hour
            // and minute, such as "05 Mar 14:30".
            findViewById<TextView>(R.id.text).text = DateHelper.dateToString(comp.startDateTZ,  if(comp.allDay) "dd MMM" else "dd MMM HH:mm")
        }
        return this
    }

}
