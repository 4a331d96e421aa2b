package za.co.d6.relay.data.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /** The server's timestamp format, e.g. 2026-12-14T08:30:00+0000 */
    private const val SIMPLE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

    fun toSimpleDate(date: String): Date? = toDate(date, SIMPLE_DATE_PATTERN)

    /**
     * Null when date is null or does not match the pattern.
     */
    fun toDate(date: String?, pattern: String): Date? {
        if (date == null) return null
        return try {
            // A new SimpleDateFormat is made on each call because the class is not thread-safe.
            // Locale.US keeps parsing the same on every device locale.
            SimpleDateFormat(pattern, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun toString(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)
}
