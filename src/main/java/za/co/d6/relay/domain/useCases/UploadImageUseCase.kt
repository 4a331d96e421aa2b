/*
 * Uploads an image file through UploadRepository.uploadImage and returns the Result holding the
 * new id, which may be null.
 */
package za.co.d6.relay.domain.useCases

import java.io.File
import java.util.UUID

import za.co.d6.relay.domain.repositories.UploadRepository

/**
 * Same as UploadFileUseCase, for images.
 */
class UploadImageUseCase(private val uploadRepository: UploadRepository) {
    suspend fun uploadImage(file: File, callback: Any): Result<UUID?> = uploadRepository.uploadImage(file)
}
