/*
 * Serializable text content paired with an optional media type string.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class TextComponent(
    val text: String,
    val mediaType: String?
): Serializable
