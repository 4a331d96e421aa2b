/*
 * Input for composing a notice in one community, where the channel list and the untyped components
 * may be null.
 */
package za.co.d6.relay.domain.models.input

import java.util.UUID

data class ComposeNoticeIn(
    val communityId: UUID,
    val channelIds: List<UUID>?,
    val title: String,
    val components: List<Any>?
)
