/*
 * Records an action on a component, with optional recipient ids, by forwarding all three arguments
 * to NoticeRepository; the Result carries no value.
 */
package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

/**
 * action is one of the Globals.NOTICE_*_OPENED / _VIEWED / _INTERACTED events.
 */
class RecordComponentActionUseCase(private val noticeRepository: NoticeRepository) {
    suspend fun recordComponentAction(action: String, componentId: UUID, recipientIds: List<UUID>?): Result<Void?> =
        noticeRepository.recordComponentAction(action, componentId, recipientIds)
}
