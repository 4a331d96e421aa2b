package za.co.d6.relay.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {
    /** The date in the device's time zone and locale, e.g. "dd MMMM" gives "14 December". */
    fun dateToString(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** True when both dates fall on the same calendar day in the device's time zone. */
    fun checkSameDay(first: Date, second: Date): Boolean {
        // Compares both year and day of year, so 31 December and 1 January of the next year
        // differ.
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }
}
