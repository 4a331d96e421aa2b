/*
 * Describes an article both as a list cell (title, subtitle, images, right-hand text) and as a
 * content view with text and an optional styled button, with an optional start and end date.
 */
package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.Date

/**
 * isRead is the only var, so it can change in place; equals and hashCode still include it.
 */
data class Article (
        val id: Long,
        val startDate: Date?,
        val endDate: Date?,
        val cellTitle: String?,
        val cellSubtitle: String?,
        val cellAdyoKeyword: String,
        val cellRightText: String?,
        val cellRightTextColor: String?,
        val cellLogoUrl: String?,
        val cellLeftImageUrl: String?,
        val contentText: String?,
        val contentAdyoKeyword: String,
        val contentButtonTitle: String?,
        val contentButtonUrl: String?,
        val contentButtonColor: String?,
        val contentButtonTextColor: String?,
        val relayIds: List<String>,
        var isRead: Boolean
) : Serializable
