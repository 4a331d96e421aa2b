/*
 * Fetches events from the event repository for a date range, an optional community, a channel list
 * and an app id, returning the repository's Result as is.
 */
package za.co.d6.relay.domain.useCases

import java.util.Date
import java.util.UUID

import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.domain.repositories.EventRepository

class GetEventsUseCase(private val eventRepository: EventRepository) {

    suspend fun getEvents(
        startDate: Date? = null,
        endDate: Date? = null,
        communityId: UUID? = null,
        channelIds: List<UUID>? = null,
        appId: String? = null
    ): Result<List<Event>> =
        eventRepository.getEvents(startDate!!, endDate!!, communityId, channelIds, appId!!)
}
