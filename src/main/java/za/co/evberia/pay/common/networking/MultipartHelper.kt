/*
 * Wraps a file on disk, with the given MIME type, as a multipart form part named file, ready for
 * uploadTokenImage.
 */
package za.co.evberia.pay.common.networking

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun createMultipartBody (filePath: String, contentType: String) : MultipartBody.Part {
    val file = File(filePath)
    val requestFile = RequestBody.create(MediaType.parse(contentType), file)
    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}
