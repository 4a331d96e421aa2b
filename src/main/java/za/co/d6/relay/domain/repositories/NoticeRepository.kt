/*
 * Suspending contract for listing, composing, publishing and tracking notices, covering delivery,
 * push delivery, opens, read state, responses and component actions. createNotice returns a UUID,
 * and the per-notice calls are keyed by a notice UUID.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.input.ComposeNoticeIn
import za.co.d6.relay.domain.models.input.ListNoticeIn

interface NoticeRepository {

    suspend fun listNotices(listNoticeIn: ListNoticeIn): Result<List<Notice>>
    suspend fun recordNoticeDelivered(recipientIds: List<UUID>): Result<Void?>
    suspend fun createNotice(composeNoticeIn: ComposeNoticeIn): Result<UUID>
    suspend fun publishNotice(id: UUID): Result<Boolean>
    suspend fun recordNoticeOpened(id: UUID, recipientIds: List<UUID>?): Result<Void?>
    suspend fun markNoticeRead(id: UUID, recipientIds: List<UUID>?): Result<Boolean>
    suspend fun markNoticeUnread(id: UUID, recipientIds: List<UUID>?): Result<Boolean>
    /**
     * Responses are untyped (List<Any>), and recipientId may be null, as the recipient lists in
     * the other calls may be.
     */
    suspend fun sendNoticeResponses(
        id: UUID,
        recipientId: UUID?,
        responses: List<Any>
    ): Result<Void?>
    suspend fun recordNoticePushDelivered(id: UUID): Result<Void?>
    suspend fun recordComponentAction(action: String, componentId: UUID, recipientIds: List<UUID>?): Result<Void?>
}
