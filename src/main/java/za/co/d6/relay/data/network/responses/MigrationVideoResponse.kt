/*
 * Holds a YouTube video id, which is null when the JSON omits it.
 */
package za.co.d6.relay.data.network.responses

data class MigrationVideoResponse(val youtube_video_id: String?)
