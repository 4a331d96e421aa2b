package za.co.d6.relay.utils

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import za.co.d6.relay.R

class TimeAgoHelper {

    /**
     * Durations in milliseconds as Int; a week is 604,800,000, well under Int.MAX_VALUE, so no
     * overflow here.
     */
    val ONE_HOUR: Int = 1000 * 60 * 60
    val ONE_DAY: Int = ONE_HOUR * 24
    val ONE_WEEK: Int = ONE_DAY * 7

    fun getDisplayString(context: Context, postedAt: Date): String {
        // Both calendars use the device's default time zone, so "today" and "yesterday" follow
        // local midnight, not UTC.
        val c1 = Calendar.getInstance(Locale.getDefault())
        val c2 = Calendar.getInstance(Locale.getDefault())
        c2.timeInMillis = postedAt.time

        val today = Date(c1.timeInMillis)

        // only show time if date is today
        if (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(postedAt)
        }

        // show 'Yesterday' if date is yesterday
        if (c1.get(Calendar.DAY_OF_YEAR) - 1 == c2.get(Calendar.DAY_OF_YEAR) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
            return context.getString(R.string.yesterday)
        }

        // date is less than a week ago
        if (c1.timeInMillis - (postedAt.time) < ONE_WEEK) {
            return SimpleDateFormat(
                "EEEE",
                Locale.getDefault()
            ).format(postedAt) // show day of week if within the last week
        }

        // default: short date
        return DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        ).format(postedAt) // show date in the locale's short format
    }
}
