package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class MarkNoticeReadUseCase(private val noticeRepository: NoticeRepository) {
    suspend fun markNoticeRead(id: UUID, recipientId: List<UUID>): Result<Boolean> = noticeRepository.markNoticeRead(id, recipientId)
}
