/*
 * Holds one file answer's URL and MIME type, either possibly null.
 */
package za.co.d6.relay.data.network.responses.components.responses

data class FileResponseResponse(val file_url: String?,
                                val file_mime_type: String?) {
}
