/*
 * Serializable reference to a notice that holds only its UUID.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable
import java.util.UUID

data class NoticeAttachmentComponent(val noticeId: UUID) : Serializable
