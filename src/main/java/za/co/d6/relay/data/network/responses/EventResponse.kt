/*
 * Holds one event with its community, timing fields, status flags, optional recurrence data,
 * notice and channels. Because it implements Serializable, the nested EventNotice and
 * ChannelResponse values must also be serializable for serialization to succeed.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

/**
 * Start and end dates are raw strings with separate timezone strings; the all-day dates are
 * nullable.
 */
data class EventResponse(
    val community_id: String,
    val community_name: String,
    val community_image: String?,
    val id: UUID,
    val title: String,
    val description: String?,
    val address: String?,
    val start_date: String,
    val end_date: String,
    val all_day_start_date: String?,
    val all_day_end_date: String?,
    val start_date_tz: String,
    val end_date_tz: String,
    val all_day: Boolean,
    val cancelled: Boolean,
    val recurrence_rules: List<String>?,
    val recurrence_string: String?,
    val updated: Boolean,
    val notice: EventNotice?,
    val channels: List<ChannelResponse>?
) : Serializable
