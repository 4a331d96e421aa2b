/*
 * Describes one community: identity, images, subscription state, channel lists, contact
 * categories, ad settings and feature toggles.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

import za.co.d6.relay.data.network.responses.resources.ResourceCategoryResponse

/**
 * Unlike the channel types, this is not Serializable. Nullable lists and feature flags may be
 * absent, so readers must treat null apart from empty or false; the three ads flags are never
 * null.
 */
data class CommunityResponse(
    val id: UUID,
    val name: String,
    val image: String?,
    val cover_image: String?,
    val invite_only: Boolean,
    val is_subscribed: Boolean,
    val channels: List<ChannelResponse>?,
    val targetable_channels: List<ChannelResponse>?,
    val contact_form_categories: List<ContactFormCategoryResponse>?,
    val ads_mobile_keywords: List<String>?,
    val ads_sponsor_enabled: Boolean,
    val ads_sponsored_articles_enabled: Boolean,
    val ads_banners_enabled: Boolean,
    val feature_resources_enabled: Boolean?,
    val feature_gallery_enabled: Boolean?,
    val feature_calendar_enabled: Boolean?,
    val contact_form_enabled: Boolean?,
    val resource_categories: List<ResourceCategoryResponse>?
)
