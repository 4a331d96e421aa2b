package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class MarkNoticeReadUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * A null recipientIds list is passed through; this layer substitutes nothing.
     */
    suspend fun markNoticeRead(noticeId: UUID, recipientIds: List<UUID>?): Result<Boolean> = noticeRepository.markNoticeRead(noticeId, recipientIds)
}
