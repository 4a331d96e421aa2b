/*
 * Describes an event component with a required title, start and end strings with their timezone
 * strings, and nullable all-day dates.
 */
package za.co.d6.relay.data.network.responses.components

/**
 * Every date stays a plain string, so parsing them is left to callers.
 */
class EventComponentResponse(val title: String,
                             val description: String?,
                             val address: String?,
                             val start_date: String,
                             val end_date: String,
                             val start_date_tz: String,
                             val end_date_tz: String,
                             val all_day_start_date: String?,
                             val all_day_end_date: String?,
                             val all_day: Boolean)
