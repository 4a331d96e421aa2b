/*
 * Builds the domain Notice from its response, sending each component through ComponentTransformer,
 * mapping recipients to Recipient and parsing the created and updated dates.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.NoticeResponse
import za.co.d6.relay.data.transformers.components.ComponentTransformer
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.Recipient

class NoticeTransformer {
    companion object {
        /**
         * Components of an unknown type or that fail to parse are left out.
         */
        fun toNotice(noticeResponse: NoticeResponse): Notice {
            // created_at and updated_at are forced with !!, so a missing or unparseable date
            // throws and the whole notice fails, not just that field; recipients stay null when
            // the response has none.
            return Notice(
                noticeResponse.hash,
                noticeResponse.notice_id,
                noticeResponse.community_id,
                noticeResponse.community_name,
                noticeResponse.community_image,
                noticeResponse.title,
                noticeResponse.components.mapNotNull { ComponentTransformer.toComponent(it) },
                noticeResponse.is_read,
                noticeResponse.important,
                noticeResponse.recipients?.map { Recipient(it.id, it.name, it.is_root) },
                DateFormatter.toSimpleDate(noticeResponse.created_at)!!,
                DateFormatter.toSimpleDate(noticeResponse.updated_at)!!
            )
        }
    }
}
