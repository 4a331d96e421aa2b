package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

/**
 * Each response is the answer map built by its response component view.
 */
class SendNoticeResponsesUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * recipientId may be null; the list holds one map per response, all sent in one call.
     */
    suspend fun sendNoticeResponses(
        noticeId: UUID,
        recipientId: UUID?,
        noticeResponses: List<HashMap<String, Any>>
    ): Result<Void?> = noticeRepository.sendNoticeResponses(noticeId, recipientId, noticeResponses)
}
