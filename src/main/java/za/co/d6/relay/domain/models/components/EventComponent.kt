/*
 * Serializable event with a required title, start and end Dates, their TZ counterparts and an
 * allDay flag, plus a nullable description, address and all-day dates.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable
import java.util.Date

data class EventComponent(
    val title: String,
    val description: String?,
    val address: String?,
    val startDate: Date,
    val endDate: Date,
    val allDayStartDate: Date?,
    val allDayEndDate: Date?,
    val startDateTZ: Date,
    val endDateTZ: Date,
    val allDay: Boolean
) : Serializable
