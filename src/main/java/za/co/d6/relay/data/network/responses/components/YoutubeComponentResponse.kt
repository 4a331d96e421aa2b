/*
 * YouTube component: the video id together with its full URL.
 */
package za.co.d6.relay.data.network.responses.components

class YoutubeComponentResponse(val video_id: String,
                               val url: String)
