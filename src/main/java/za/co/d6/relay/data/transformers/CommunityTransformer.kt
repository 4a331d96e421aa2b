/*
 * Builds the domain Community from its response, mapping channel lists through ChannelTransformer
 * and contact-form and resource categories into their small domain types.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.CommunityResponse
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.ContactFormCategory
import za.co.d6.relay.domain.models.resources.ResourceCategory

class CommunityTransformer {
    companion object {
        /**
         * A community can take composed notices when it has channels the user may target. Feature
         * flags missing from the response count as off.
         */
        fun toCommunity(communityResponse: CommunityResponse): Community {
            // Nullable lists (channels, targetable channels and both category lists) stay null
            // rather than becoming empty, so callers must tell null from empty; the seventh
            // argument is true only for a non-empty targetable_channels, e.g. null or an empty
            // list gives false and one channel gives true. The four ads fields pass through
            // unchanged, unlike the feature flags that follow them.
            return Community(
                communityResponse.id,
                communityResponse.name,
                communityResponse.image,
                communityResponse.cover_image,
                communityResponse.invite_only,
                communityResponse.is_subscribed,
                !communityResponse.targetable_channels.isNullOrEmpty(),
                communityResponse.channels?.map { ChannelTransformer.toChannel(it) },
                communityResponse.targetable_channels?.map { ChannelTransformer.toChannel(it) },
                communityResponse.contact_form_categories?.map { ContactFormCategory(it.id, it.name, it.description) },
                communityResponse.ads_mobile_keywords,
                communityResponse.ads_sponsor_enabled,
                communityResponse.ads_sponsored_articles_enabled,
                communityResponse.ads_banners_enabled,
                communityResponse.feature_resources_enabled ?: false,
                communityResponse.feature_gallery_enabled ?: false,
                communityResponse.feature_calendar_enabled ?: false,
                communityResponse.contact_form_enabled ?: false,
                communityResponse.resource_categories?.map { ResourceCategory(it.id, it.name) }
            )
        }
    }
}
