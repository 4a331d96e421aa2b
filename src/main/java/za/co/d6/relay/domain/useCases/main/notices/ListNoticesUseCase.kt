/*
 * Lists notices by packing eleven paging and filter arguments into one ListNoticeIn and passing it
 * to NoticeRepository, whose Result is returned unchanged.
 */
package za.co.d6.relay.domain.useCases.main.notices

import java.util.UUID

import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.input.ListNoticeIn
import za.co.d6.relay.domain.repositories.NoticeRepository

/**
 * Arguments in ListNoticeIn order; a null filter applies no constraint.
 */
class ListNoticesUseCase(private val noticeRepository: NoticeRepository) {
    /**
     * Some parameters of the same type sit side by side (communityId and noticeId, importantOnly
     * and unreadOnly), so a swapped pair still compiles.
     */
    suspend fun listNotices(
        appId: String,
        perPage: Int?,
        page: Int?,
        communityId: UUID?,
        noticeId: UUID?,
        recipientIds: List<UUID>?,
        importantOnly: Boolean?,
        unreadOnly: Boolean?,
        onlyCompTypes: List<String>?,
        channelIds: List<UUID>?,
        search: String?
    ): Result<List<Notice>> = noticeRepository.listNotices(
        ListNoticeIn(
            appId, perPage, page, communityId, noticeId, recipientIds, importantOnly, unreadOnly,
            onlyCompTypes, channelIds, search
        )
    )
}
