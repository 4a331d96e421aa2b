package za.co.d6.relay.utils

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import za.co.d6.relay.domain.models.Event

object CalendarHelper {
    /** Opens the device's calendar app with a new entry filled in from the event. */
    fun addToCalendar(context: Context, event: Event) {
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.address)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.allDay)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endDate.time)
        context.startActivity(intent)
    }
}
