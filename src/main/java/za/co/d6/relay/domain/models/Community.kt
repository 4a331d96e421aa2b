/*
 * Holds one community's profile, subscription state, compose permission, channels, contact
 * categories, ad settings and feature toggles as an immutable value.
 */
package za.co.d6.relay.domain.models

import java.util.UUID
import za.co.d6.relay.domain.models.resources.ResourceCategory

data class Community(
    val id: UUID,
    val name: String,
    val image: String?,
    val coverImage: String?,
    val inviteOnly: Boolean,
    val isSubscribed: Boolean,
    val canComposeNotice : Boolean,
    val channels: List<Channel>?,
    val targetableChannels: List<Channel ?>?,
    val contactFormCategories: List<ContactFormCategory>?,
    val adsMobileKeywords: List<String>?,

    val adsSponsorEnabled: Boolean,
    val adsSponsoredArticlesEnabled: Boolean,
    val adsBannersEnabled: Boolean,

    val featureResourcesEnabled: Boolean,
    val featureGalleryEnabled: Boolean,
    val featureCalendarEnabled: Boolean,
    val contactFormEnabled: Boolean,

    val resourceCategories: List<ResourceCategory>?,
)
