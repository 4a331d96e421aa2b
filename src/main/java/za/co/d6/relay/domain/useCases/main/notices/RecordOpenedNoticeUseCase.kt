package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class RecordOpenedNoticeUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * Forwards to recordNoticeOpened; a null recipientIds list is passed on unchanged.
     */
    suspend fun recordOpenedNotice(noticeId: UUID, recipientIds: List<UUID>?): Result<Void?> = noticeRepository.recordNoticeOpened(noticeId, recipientIds)
}
