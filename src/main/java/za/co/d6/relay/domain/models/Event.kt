package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Calendar event.
 */
data class Event(
    val communityId: String,
    val communityName: String,
    val communityImage: String?,
    val id: UUID,
    val title: String,
    val description: String?,
    val address: String?,
    val startDate: Date,
    val endDate: Date,
    val allDayStartDate: Date?,
    val allDayEndDate: Date?,
    val startDateTZ: Date,
    val endDateTZ: Date,
    val allDay: Boolean,
    val cancelled: Boolean,
    val recurrenceRules: List<String>?,
    val recurrenceString: String?,
    val updated: Boolean,
    val noticeIds: List<UUID>?,
    val channels: List<Channel>?
) : Serializable
