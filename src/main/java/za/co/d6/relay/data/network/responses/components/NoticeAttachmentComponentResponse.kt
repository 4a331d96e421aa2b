/*
 * A component that only points at another notice by its id.
 */
package za.co.d6.relay.data.network.responses.components

import java.util.UUID

class NoticeAttachmentComponentResponse(val notice_id: UUID)
