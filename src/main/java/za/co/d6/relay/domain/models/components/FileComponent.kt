/*
 * Immutable, serializable value describing a linked file: its URL, name, MIME type and a Long byte
 * count.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class FileComponent(
    val url: String,
    val fileName: String,
    val mimeType: String,
    val bytes: Long
) : Serializable
