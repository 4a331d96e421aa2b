/*
 * Maps a channel response to the domain Channel, copying id, name and its subscribe, create and
 * publish flags; the community, event and subscription-update transformers all reuse it for their
 * channel lists.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.ChannelResponse
import za.co.d6.relay.domain.models.Channel

class ChannelTransformer {
    companion object {
        fun toChannel(channelResponse: ChannelResponse): Channel {
            return Channel(
                channelResponse.id,
                channelResponse.name,
                channelResponse.can_subscribe,
                channelResponse.is_subscribed,
                channelResponse.can_create,
                channelResponse.can_publish
            )
        }
    }
}
