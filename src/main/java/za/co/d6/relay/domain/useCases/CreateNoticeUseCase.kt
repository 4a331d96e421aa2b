package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.input.ComposeNoticeIn
import za.co.d6.relay.domain.repositories.NoticeRepository

/**
 * Creates the notice unpublished and returns its id; PublishNoticeUseCase publishes it.
 */
class CreateNoticeUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * Passes the input straight to the repository; nothing is validated here.
     */
    suspend fun createNotice(composeNoticeIn: ComposeNoticeIn): Result<UUID> =
        noticeRepository.createNotice(composeNoticeIn)
}
