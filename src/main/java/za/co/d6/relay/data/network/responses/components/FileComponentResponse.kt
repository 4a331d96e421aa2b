/*
 * Attributes of a file component: its URL, file name, MIME type and size in bytes.
 */
package za.co.d6.relay.data.network.responses.components

class FileComponentResponse(val url: String,
                            val file_name: String,
                            val mime_type: String,
                            val bytes: Long)
