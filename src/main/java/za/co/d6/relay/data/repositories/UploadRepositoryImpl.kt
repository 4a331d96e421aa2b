/*
 * Uploads one file per call to the uploads service as multipart form data with the stored bearer
 * token, and returns the id the server assigns.
 */
package za.co.d6.relay.data.repositories

import java.io.File
import java.net.URLConnection
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.awaitResponse
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.network.responses.UploadFileResponse
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.repositories.UploadRepository

/**
 * Sends attachments to v1/files on the uploads host as a multipart "file" part.
 */
class UploadRepositoryImpl(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val uploadsNetworkService: BaseNetworkService
) : UploadRepository {

    private fun bearer() =
        "Bearer ${sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)}"

    private fun part(file: File): MultipartBody.Part {
        // The type comes from the file name's extension alone; an unknown one, such as a name
        // without an extension, falls back to application/octet-stream.
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(mimeType), file))
    }

    /**
     * A 2xx response with no body or no id gives Result.success(null). Otherwise it throws
     * NetworkCallException with the error body's "message", or with null when the body is absent,
     * unreadable or lacks the key.
     */
    private fun Response<UploadFileResponse>.toResult(): Result<UUID?> {
        if (isSuccessful) return Result.success(body()?.id)
        throw NetworkCallException(
            errorBody()?.let {
                runCatching { JSONObject(it.charStream().readText()).run { if (has("message")) getString("message") else null } }.getOrNull()
            }
        )
    }

    override suspend fun uploadFile(file: File): Result<UUID?> = withContext(Dispatchers.IO) {
        uploadsNetworkService.uploadFile(bearer(), part(file)).awaitResponse().toResult()
    }

    /**
     * Sends no resizes[] parameters.
     */
    override suspend fun uploadImage(file: File): Result<UUID?> = withContext(Dispatchers.IO) {
        uploadsNetworkService.uploadImage(bearer(), part(file), arrayListOf()).awaitResponse().toResult()
    }
}
