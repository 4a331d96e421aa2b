package za.co.d6.relay.domain.models

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Common base of the items of the notice feed (notices, channel subscription updates, rate-app
 * prompts). Serializable, so a Notice can travel as a navigation argument.
 */
abstract class Message : Serializable {
    abstract val id: UUID
    /**
     * Null for items without a community id; channel subscription updates always have none.
     */
    abstract val communityId: UUID?
    abstract val communityName: String
    abstract val communityImage: String?
    abstract val createdAt: Date
    abstract val updatedAt: Date
}
