/*
 * Builds a YoutubeComponent from a YoutubeComponentResponse, taking video_id first and url second,
 * both unchanged; the order matters because both are passed positionally.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.YoutubeComponentResponse
import za.co.d6.relay.domain.models.components.YoutubeComponent

class YoutubeComponentTransformer {
    companion object {
        fun toYoutubeComponent(youtubeComponentResponse: YoutubeComponentResponse): YoutubeComponent {
            return YoutubeComponent(youtubeComponentResponse.video_id, youtubeComponentResponse.url)
        }
    }
}
