package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Album

/**
 * Callers must handle both the success and the failure of the Result.
 */
interface GalleryRepository {
    /**
     * id is the album component's id.
     */
    suspend fun getAlbumItems(id: UUID): Result<Album>
}
