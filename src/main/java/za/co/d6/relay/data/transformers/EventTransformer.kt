/*
 * Converts an event response into the domain Event as an extension on EventResponse, parsing its
 * dates with DateFormatter and converting any channels through ChannelTransformer.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.EventResponse
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.domain.models.Event

class EventTransformer {
    companion object {
        /**
         * Dates are read as in EventComponentTransformer; a missing or unparseable start, end or
         * time-zone date throws.
         */
        fun EventResponse.toEvent(): Event {
            // The all-day dates use a plain yyyy-MM-dd pattern and are not forced with !!, so they
            // stay nullable; the time-zone dates use a pattern with a numeric offset. notice?.ids
            // and channels?.map leave those fields null when the response has none.
            return Event(
                community_id,
                community_name,
                community_image,
                id,
                title,
                description,
                address,
                DateFormatter.toSimpleDate(start_date)!!,
                DateFormatter.toSimpleDate(end_date)!!,
                DateFormatter.toDate(all_day_start_date, "yyyy-MM-dd"),
                DateFormatter.toDate(all_day_end_date, "yyyy-MM-dd"),
                DateFormatter.toDate(start_date_tz, "yyyy-MM-dd'T'HH:mm:ssZZ")!!,
                DateFormatter.toDate(end_date_tz, "yyyy-MM-dd'T'HH:mm:ssZZ")!!,
                all_day,
                cancelled,
                recurrence_rules,
                recurrence_string,
                updated,
                notice?.ids,
                channels?.map { ChannelTransformer.toChannel(it) }
            )
        }
    }
}
