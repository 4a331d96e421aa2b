package za.co.d6.relay.domain.repositories

import java.io.File
import java.util.UUID

/**
 * Uploads attachments for a composed notice; the returned id is sent as file_id / image_id.
 */
interface UploadRepository {
    /**
     * A successful Result may still hold a null id; check it before sending.
     */
    suspend fun uploadFile(file: File): Result<UUID?>
    suspend fun uploadImage(file: File): Result<UUID?>
}
