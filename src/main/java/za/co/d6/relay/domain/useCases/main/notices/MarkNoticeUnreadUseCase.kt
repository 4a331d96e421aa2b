package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class MarkNoticeUnreadUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * Unlike marking read, recipients here are non-null; callers must supply a list.
     */
    suspend fun markNoticeUnread(id: UUID, recipientId: List<UUID>): Result<Boolean> = noticeRepository.markNoticeUnread(id, recipientId)
}
