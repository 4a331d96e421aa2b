package za.co.d6.relay.domain.models

/**
 * A search filter chip: id is a notice type (Globals.NOTICE_TYPE_*), type is the chip label.
 */
data class NoticeTypeFilter(val id: String, val type: String)
