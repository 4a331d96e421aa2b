/*
 * Describes an image component with three required URL variants, a nullable file name and MIME
 * type, and a sharing/downloading flag.
 */
package za.co.d6.relay.data.network.responses.components

class ImageComponentResponse(val url: String,
                             val thumbnail_url: String,
                             val medium_url: String,
                             val file_name: String?,
                             val mime_type: String?,
                             val sharing_downloading_enabled: Boolean)
