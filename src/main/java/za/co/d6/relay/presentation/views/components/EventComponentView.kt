/*
 * Fills an event card from an EventComponent: title, markdown description, start and end dates and
 * times, location, plus directions and add-to-calendar buttons. Timed events are formatted from
 * the time-zoned start and end values. All-day events then overwrite this, hiding the times and
 * showing their own all-day dates. The end date's visibility is settled in the timed step and then
 * read by the all-day step to decide whether the arrow shows, so the two steps must keep this
 * order.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.EventComponent
import za.co.d6.relay.utils.CalendarHelper
import za.co.d6.relay.utils.DateHelper
import za.co.d6.relay.utils.MapsHelper
import za.co.d6.relay.utils.MarkdownHelper

class EventComponentView(context: Context) : ComponentView(context) {
    init {
        inflate(context, R.layout.component_event, this)
    }
    /**
     * Throws ClassCastException if the component is not an EventComponent.
     */
    override fun setNotice(componentId: UUID, component: Any) {
        val eventComponent = component as EventComponent

        //Render title
        findViewById<TextView>(R.id.text_title).text = eventComponent.title

        //Render description
        if (eventComponent.description != null) {
            findViewById<TextView>(R.id.text_description).visibility = View.VISIBLE
            // A new Markwon instance is built on each call to parse and render the markdown into
            // the description view.
            val markwon: Markwon = MarkdownHelper(context).markwon
            val node = markwon.parse(eventComponent.description!!)
            val spanned = markwon.render(node)
            markwon.setParsedMarkdown(findViewById<TextView>(R.id.text_description), spanned)
        }

        //Render start and end date and time.
        findViewById<TextView>(R.id.text_start_date).text = DateHelper.dateToString(eventComponent.startDateTZ, "dd MMMM")
        findViewById<TextView>(R.id.text_start_time).text = DateHelper.dateToString(eventComponent.startDateTZ, "HH:mm")
        findViewById<LinearLayout>(R.id.image_arrow).visibility = View.VISIBLE
        // Compares only the formatted day and month. Same-day events, such as "05 March" to "05
        // March", hide the end date with INVISIBLE, which keeps its space.
        if (DateHelper.dateToString(eventComponent.startDateTZ, "dd MMMM") == DateHelper.dateToString(eventComponent.endDateTZ, "dd MMMM")) {
            findViewById<TextView>(R.id.text_end_date).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.text_end_date).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_end_date).text = DateHelper.dateToString(eventComponent.endDateTZ, "dd MMMM")
        }
        findViewById<TextView>(R.id.text_end_time).text = DateHelper.dateToString(eventComponent.endDateTZ, "HH:mm")

        //Overwrite when all day component
        if (eventComponent.allDay) {
            findViewById<TextView>(R.id.text_start_time).visibility = View.GONE
            findViewById<TextView>(R.id.text_end_time).visibility = View.GONE

            // Formats with the device's default locale and time zone.
            val sdf = SimpleDateFormat("dd MMMM")
            if (findViewById<TextView>(R.id.text_end_date).visibility == View.INVISIBLE) {
                findViewById<LinearLayout>(R.id.image_arrow).visibility = View.INVISIBLE
            }
            // The end date text is set even when that view is invisible.
            findViewById<TextView>(R.id.text_end_date).text = sdf.format(eventComponent.allDayEndDate)
            findViewById<TextView>(R.id.text_start_date).text = sdf.format(eventComponent.allDayStartDate)


        }
        // With no address, both the location row and the directions button are GONE.
        if (eventComponent.address != null) {
            findViewById<TextView>(R.id.text_location).text = eventComponent.address
            findViewById<LinearLayout>(R.id.container_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.button_direction).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.container_location).visibility = View.GONE
            findViewById<TextView>(R.id.button_direction).visibility = View.GONE

        }


        // The non-null assertion holds in use, because the button is only visible when an address
        // exists.
        findViewById<TextView>(R.id.button_direction).setOnClickListener {
            MapsHelper.navigateTo(context, eventComponent.address!!)
        }

        // Passes the whole event to the calendar helper.
        findViewById<TextView>(R.id.button_add_calendar).setOnClickListener {
            CalendarHelper.addToCalendar(context, eventComponent)
        }

    }
}
