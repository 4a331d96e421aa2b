/*
 * Maps a VideoResourceResponse to a VideoResource, passing id, video_id, url and thumbnail_url
 * through unchanged and in constructor order.
 */
package za.co.d6.relay.data.transformers.resources

import za.co.d6.relay.data.network.responses.resources.VideoResourceResponse
import za.co.d6.relay.domain.models.resources.VideoResource

class VideoResourceTransformer {
    companion object {
        fun toVideoResources(response: VideoResourceResponse): VideoResource {
            return VideoResource(response.id, response.video_id, response.url, response.thumbnail_url)
        }
    }
}
