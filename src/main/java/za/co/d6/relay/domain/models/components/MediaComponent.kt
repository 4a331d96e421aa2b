/*
 * Serializable media entry with a UUID, a type string and untyped attributes.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable
import java.util.UUID

/**
 * Java serialization succeeds only if the attributes object is itself Serializable, and as a plain
 * class equality is by identity.
 */
class MediaComponent(
    val id: UUID,
    val type: String,
    val attributes: Any,
) : Serializable
