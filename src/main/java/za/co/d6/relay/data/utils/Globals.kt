/*
 * Holds the shared string and integer constants for notice type tags, payment values, interaction
 * event names, sign-in grant types, push types, app modes, environments, text formats and notice
 * preview settings. Every member is a plain val rather than const val, so none can be used as an
 * annotation argument.
 */
package za.co.d6.relay.data.utils

object Globals {

    val NOTICE_TYPE_TEXT = "text"
    val NOTICE_TYPE_FILE = "file"
    val NOTICE_TYPE_EVENT = "event"
    val NOTICE_TYPE_RESPONSE_TEXT = "response_text"
    val NOTICE_TYPE_RESPONSE_BOOLEAN = "response_boolean"
    val NOTICE_TYPE_RESPONSE_CHOICE = "response_choice"
    val NOTICE_TYPE_RESPONSE_IMAGE = "response_image"
    val NOTICE_TYPE_RESPONSE_FILE = "response_file"
    val NOTICE_TYPE_IMAGE = "image"
    /**
     * The value is "web_frame" while the name says WEB_VIEW, so match on the constant, not on a
     * string built from its name.
     */
    val NOTICE_TYPE_WEB_VIEW = "web_frame"
    val NOTICE_TYPE_YOUTUBE = "youtube_video"
    val NOTICE_TYPE_PROGRESS_BAR = "progress_bar"
    val NOTICE_TYPE_LOCATION = "location"
    val NOTICE_TYPE_CONTACT = "contact"
    val NOTICE_TYPE_NOTICE_ATTACHMENT = "notice_attachment"

    /**
     * Payment Notice
     */
    val NOTICE_TYPE_PAYMENT = "payment"
    /**
     * Album Notice
     */
    val NOTICE_TYPE_ALBUM = "album"

    /**
     * Generic Response Notice Type to indicate all response notices
     */
    val NOTICE_TYPE_RESPONSE = "response"

    /**
     * All response notice types
     */
    val NOTICE_TYPE_ALL_RESPONSE = listOf(
        NOTICE_TYPE_RESPONSE_TEXT,
        NOTICE_TYPE_RESPONSE_BOOLEAN,
        NOTICE_TYPE_RESPONSE_CHOICE,
        NOTICE_TYPE_RESPONSE_IMAGE,
        NOTICE_TYPE_RESPONSE_FILE
    )

    /**
     * Generic Media Notice Type to indicate all Media notices
     */
    val NOTICE_TYPE_MEDIA = "media"

    /**
     * All Media notice types
     */
    val NOTICE_TYPE_ALL_MEDIA = listOf(
        NOTICE_TYPE_IMAGE,
        NOTICE_TYPE_ALBUM
    )

    val PAYMENT_TYPE_EVBERIA = "evberia"
    /**
     * Holds only the provider value, so a membership check against this list rejects fixed,
     * itemised and open.
     */
    val PAYMENT_TYPES = listOf(
        PAYMENT_TYPE_EVBERIA
    )
    val PAYMENT_STATUS_PAID = "paid"
    /**
     * Despite the prefix, these three name how a payment amount is set, not a provider like
     * PAYMENT_TYPE_EVBERIA.
     */
    val PAYMENT_TYPE_FIXED = "fixed"
    val PAYMENT_TYPE_ITEMISED = "itemised"
    val PAYMENT_TYPE_OPEN = "open"

    /**
     * Unlike the lowercase notice type tags, these event names use their own constant name in
     * upper case as the value.
     */
    val NOTICE_FILE_OPENED = "NOTICE_FILE_OPENED"
    val NOTICE_IMAGE_VIEWED = "NOTICE_IMAGE_VIEWED"
    val NOTICE_WEB_FRAME_INTERACTED = "NOTICE_WEB_FRAME_INTERACTED"
    val NOTICE_ALBUM_OPENED = "NOTICE_ALBUM_OPENED"

    val SSO_GRANT_TYPE_PHONE = "phone_number_token"
    val SSO_GRANT_TYPE_EMAIL = "email_token"

    val PUSH_TYPE_NOTICE = "NOTICE"

    val PUSH_COMMUNITY_UNSUBSCRIPTION = "COMMUNITY_UNSUBSCRIPTION"

    val BLOCK_MESSAGE_ACTION_CONTINUE = "continue"
    val BLOCK_MESSAGE_ACTION_UPDATE = "update"

    val MODE_DEFAULT = "default"

    /**
     * The value is "lab", not the longer constant name.
     */
    val MODE_THE_LAB = "lab"

    val MODE_SALES = "sales"

    val MODE_CUSTOM = "custom"

    /**
     * For Play store purposes
     */
    val MODE_PLAY_STORE = "play_store"

    /**
     * For translations
     */
    val MODE_TRANSLATOR = "translator"

    /**
     * For Prod and Staging configs
     */
    val ENV_PROD = "prod"
    val ENV_STAGING = "staging"

    val MEDIA_TYPE_PLAIN = "plain"
    val MEDIA_TYPE_HTML = "html"
    val MEDIA_TYPE_MARKDOWN = "markdown"

    /**
     * Notice Preview
     */
    val PREVIEW_CHIP_PRIORITY_LOW = 0
    /**
     * The priorities rise by one from LOW at 0 to FORCE at 3, so comparing the numbers ranks them.
     */
    val PREVIEW_CHIP_PRIORITY_MEDIUM = 1
    val PREVIEW_CHIP_PRIORITY_HIGH = 2
    val PREVIEW_CHIP_PRIORITY_FORCE = 3

    val PREVIEW_CHIP_LAYOUT_NORMAL = "normal"
    val PREVIEW_CHIP_LAYOUT_EXPANDED = "expanded"
    val PREVIEW_CHIP_LAYOUT_COMPACT = "compact"

    /**
     * These two values use hyphens, while most other values here use underscores.
     */
    val GROUP_PER_RECIPIENT = "group-per-recipient"
    val GROUP_PER_NOTICE = "group-per-notice"

    /**
     * "image" and "file" also appear as notice type values, so a bare string does not tell which
     * set it came from.
     */
    val NOTICE_ATTACHMENT_TYPE_PHOTO = "photo"
    val NOTICE_ATTACHMENT_TYPE_IMAGE = "image"
    val NOTICE_ATTACHMENT_TYPE_FILE = "file"

    val BASE_URL_CHANGED = "BASE_URL_CHANGED"
}
