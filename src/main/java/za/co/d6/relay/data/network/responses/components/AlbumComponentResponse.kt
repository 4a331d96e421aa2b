package za.co.d6.relay.data.network.responses.components

/**
 * Only the latest medias come with the notice; more_count tells how many more the album holds.
 */
class AlbumComponentResponse(val album_name: String?,
                             val latest_medias: List<MediaComponentResponse>,
                             val more_count: Int)
