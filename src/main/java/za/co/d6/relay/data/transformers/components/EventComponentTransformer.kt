/*
 * Builds an EventComponent from an EventComponentResponse, copying title, description, address and
 * the all_day flag and parsing the six date strings through DateFormatter.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.EventComponentResponse
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.domain.models.components.EventComponent

class EventComponentTransformer {

    companion object {
        fun toEventComponent(eventComponentResponse: EventComponentResponse): EventComponent {
            // Start, end and both time-zoned dates are forced non-null with !!, so a null from
            // DateFormatter throws NullPointerException, which toComponent catches; the two
            // all-day dates may stay null.
            return EventComponent(
                eventComponentResponse.title,
                eventComponentResponse.description,
                eventComponentResponse.address,
                DateFormatter.toSimpleDate(eventComponentResponse.start_date)!!,
                DateFormatter.toSimpleDate(eventComponentResponse.end_date)!!,
                DateFormatter.toDate(eventComponentResponse.all_day_start_date, "yyyy-MM-dd"),
                DateFormatter.toDate(eventComponentResponse.all_day_end_date, "yyyy-MM-dd"),
                DateFormatter.toDate(eventComponentResponse.start_date_tz, "yyyy-MM-dd'T'HH:mm:ssZZ")!!,
                DateFormatter.toDate(eventComponentResponse.end_date_tz, "yyyy-MM-dd'T'HH:mm:ssZZ")!!,
                eventComponentResponse.all_day
            )
        }
    }
}
