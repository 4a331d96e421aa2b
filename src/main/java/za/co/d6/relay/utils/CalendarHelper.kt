package za.co.d6.relay.utils

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import java.util.Date
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.domain.models.components.EventComponent

/**
 * Hands events to the calendar app for the user to confirm; nothing is written to the calendar
 * directly.
 */
object CalendarHelper {
    /** Opens the device's calendar app with a new entry filled in from the event. */
    fun addToCalendar(context: Context, event: Event) =
        addToCalendar(context, event.title, event.description, event.address, event.allDay, event.startDate, event.endDate)

    /** The same for an event component of a notice, at the times its view shows. */
    fun addToCalendar(context: Context, event: EventComponent) =
        addToCalendar(context, event.title, event.description, event.address, event.allDay, event.startDateTZ, event.endDateTZ)

    /**
     * A null description or address leaves that field empty.
     */
    private fun addToCalendar(
        context: Context, title: String, description: String?, address: String?, allDay: Boolean, start: Date, end: Date
    ) {
        // ACTION_INSERT on the events URI opens the calendar's edit screen, filled in. Times go in
        // as epoch milliseconds.
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, address)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.time)
        // Throws ActivityNotFoundException when no app handles the insert.
        context.startActivity(intent)
    }
}
