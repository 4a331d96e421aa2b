package za.co.d6.relay.domain.models.resources

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A resource taken from a notice; attributes is a FileResource, ImageResource, VideoResource or
 * AlbumResource according to type.
 */
data class Resource<T>(
    val id: UUID,
    val noticeId: UUID,
    val noticeTitle: String?,
    val communityImage: String?,
    val type: String,
    val attributes: T,
    val createdAt: Date,
    val updatedAt: Date
) : Serializable
