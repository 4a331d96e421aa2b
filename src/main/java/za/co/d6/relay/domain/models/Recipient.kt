/*
 * A recipient id with an optional name and a root flag, Serializable so it works with Java
 * serialization.
 */
package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.UUID

data class Recipient(val id: UUID, val name: String?, val isRoot: Boolean) : Serializable
