/*
 * Maps a NoticeAttachmentComponentResponse to a NoticeAttachmentComponent that keeps only the
 * notice_id; no other field of the response is read.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.NoticeAttachmentComponentResponse
import za.co.d6.relay.domain.models.components.NoticeAttachmentComponent

class NoticeAttachmentComponentTransformer {
    companion object {
        fun toNoticeAttachment(response: NoticeAttachmentComponentResponse): NoticeAttachmentComponent {
            return NoticeAttachmentComponent(response.notice_id)
        }
    }
}
