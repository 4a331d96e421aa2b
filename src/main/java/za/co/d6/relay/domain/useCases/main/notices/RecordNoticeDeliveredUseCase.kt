/*
 * Marks notices as delivered for the given recipient ids through NoticeRepository; the Result only
 * reports success or failure.
 */
package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class RecordNoticeDeliveredUseCase(private val noticeRepository: NoticeRepository) {

    suspend fun recordNoticeDelivered(recipientIds: List<UUID>): Result<Void?> =
        noticeRepository.recordNoticeDelivered(recipientIds)

}
