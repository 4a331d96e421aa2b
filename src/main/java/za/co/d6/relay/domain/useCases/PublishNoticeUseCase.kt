/*
 * Publishes the notice with the given id through NoticeRepository; CreateNoticeUseCase must create
 * it first.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.repositories.NoticeRepository

class PublishNoticeUseCase(private val noticeRepository: NoticeRepository) {
    suspend fun publishNotice(id: UUID): Result<Boolean> = noticeRepository.publishNotice(id)
}
