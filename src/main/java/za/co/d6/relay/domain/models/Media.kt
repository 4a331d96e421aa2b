package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.UUID

/**
 * One item of an album; for type "image" the attributes are an Image.
 */
data class Media(
    val id: UUID,
    val type: String,
    val attributes: Any
) : Serializable
