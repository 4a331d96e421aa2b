package za.co.d6.relay.domain.models.components

import java.io.Serializable
import java.util.UUID

/**
 * A notice component; attributes holds the type-specific model (TextComponent, ImageComponent...).
 */
class Component<T>(
    val id: UUID,
    val type: String,
    val attributes: T
) : Serializable
