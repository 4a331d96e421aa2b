package za.co.d6.relay.domain.useCases

import java.io.File
import java.util.UUID

import za.co.d6.relay.domain.repositories.UploadRepository

/**
 * Returns the id of the uploaded file. The callback is accepted as the caller passes it; the
 * upload reports nothing to it.
 */
class UploadFileUseCase(private val uploadRepository: UploadRepository) {
    /**
     * The id is nullable, so callers must handle a successful Result holding null.
     */
    suspend fun uploadFile(file: File, callback: Any): Result<UUID?> = uploadRepository.uploadFile(file)
}
