/*
 * Data class holding one nullable youtubeVideoId, compared by value.
 */
package za.co.d6.relay.domain.models

data class MigrationVideo(val youtubeVideoId: String?)
