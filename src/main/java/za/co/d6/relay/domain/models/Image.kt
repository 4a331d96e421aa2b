/*
 * Holds an image's id, two URLs and one flag; implements java.io.Serializable.
 */
package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.UUID

data class Image(
    val id: UUID,
    val url: String,
    val mediumUrl: String,
    val sharingDownloadingEnabled: Boolean
) : Serializable
