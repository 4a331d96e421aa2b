/*
 * Describes one article for a list cell and its content view, with an optional date window and
 * button styling. The id, both keyword fields, the community ids and is_read are non-null; every
 * other field may be null.
 */
package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.Date

/**
 * Implements Serializable; the Date fields are serializable, and the list instance must be too.
 */
data class ArticleResponse(
    val id: Long,
    val start_date: Date?,
    val end_date: Date?,
    val cell_title: String?,
    val cell_subtitle: String?,
    val cell_adyo_keyword: String,
    val cell_right_text: String?,
    val cell_right_text_color: String?,
    val cell_logo_url: String?,
    val cell_left_image_url: String?,
    val content_text: String?,
    val content_adyo_keyword: String,
    val content_button_title: String?,
    val content_button_url: String?,
    val content_button_color: String?,
    val content_button_text_color: String?,
    val relay_community_ids: List<String>,
    val is_read: Boolean
) : Serializable
