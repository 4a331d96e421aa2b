package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class RecordNoticePushDeliveredUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * The Result carries no usable value; only success or failure matters.
     */
    suspend fun recordNoticePushDelivered(id: UUID): Result<Void?> = noticeRepository.recordNoticePushDelivered(id)
}
