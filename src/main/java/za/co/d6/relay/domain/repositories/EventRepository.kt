/*
 * Suspending lookup of one event by UUID, or of events in a date range with optional community and
 * channel filters.
 */
package za.co.d6.relay.domain.repositories

import java.util.Date
import java.util.UUID

import za.co.d6.relay.domain.models.Event

interface EventRepository {

    suspend fun getEvent(id: UUID): Result<Event>
    suspend fun getEvents(startDate: Date, endDate: Date, communityId: UUID?, channelIds: List<UUID>?, appId: String): Result<List<Event>>
}
