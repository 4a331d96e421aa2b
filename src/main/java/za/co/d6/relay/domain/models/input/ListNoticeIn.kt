/*
 * Query input for listing notices, where only appId is required and the paging, community, notice,
 * recipient, channel, component-type, important, unread and search filters are all nullable.
 */
package za.co.d6.relay.domain.models.input

import java.util.UUID

data class ListNoticeIn(
    val appId: String,
    val perPage: Int?,
    val page: Int?,
    val communityId: UUID?,
    val noticeId: UUID?,
    val recipientIds: List<UUID>?,
    val importantOnly: Boolean?,
    val unreadOnly: Boolean?,
    val onlyCompTypes: List<String>?,
    val channelIds: List<UUID>?,
    val search: String?
)
