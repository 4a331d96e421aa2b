/*
 * Builds a domain ChannelSubscriptionUpdate from its response, converting each listed channel
 * through ChannelTransformer and passing the community name, image, subscription flag and
 * created_at and updated_at through as given.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.ChannelSubscriptionUpdateResponse
import za.co.d6.relay.domain.models.ChannelSubscriptionUpdate

class ChannelSubscriptionUpdateTransformer {
    companion object {
        /**
         * The response names no community id, so communityId stays null.
         */
        fun toChannelSubscriptionUpdate(response: ChannelSubscriptionUpdateResponse): ChannelSubscriptionUpdate {
            // Channels keep the response's order; an empty list stays empty.
            return ChannelSubscriptionUpdate(
                response.id,
                null,
                response.community_name,
                response.community_image,
                response.is_subscription,
                response.channels.map { ChannelTransformer.toChannel(it) },
                response.created_at,
                response.updated_at
            )
        }
    }
}
