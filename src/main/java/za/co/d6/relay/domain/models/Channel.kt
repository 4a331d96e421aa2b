/*
 * Describes a named channel and its subscription state; canCreate and canPublish are nullable,
 * unlike canSubscribe.
 */
package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.UUID

data class Channel(val id: UUID, val name: String, val canSubscribe: Boolean, val isSubscribed: Boolean, val canCreate: Boolean?, val canPublish: Boolean?) : Serializable
