/*
 * Fetches an album's items by forwarding the id to GalleryRepository and returning its Result as
 * is.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID
import za.co.d6.relay.domain.models.Album
import za.co.d6.relay.domain.repositories.GalleryRepository

/**
 * id is the album component's id.
 */
class GetAlbumItemsUseCase(private val galleryRepository: GalleryRepository) {
    suspend fun getAlbumItems(id: UUID): Result<Album> = galleryRepository.getAlbumItems(id)
}
