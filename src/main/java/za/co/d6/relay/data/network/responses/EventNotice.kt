package za.co.d6.relay.data.network.responses

import java.io.Serializable
import java.util.UUID

/**
 * The notices an event was published in.
 */
data class EventNotice(val ids: List<UUID>) : Serializable
