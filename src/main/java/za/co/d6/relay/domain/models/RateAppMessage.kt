/*
 * A Message with only the shared community and timestamp fields and no content of its own; unlike
 * Notice, its communityId may be null.
 */
package za.co.d6.relay.domain.models

import java.util.Date
import java.util.UUID

data class RateAppMessage(
        override val id: UUID,
        override val communityId: UUID?,
        override val communityName: String,
        override val communityImage: String?,
        override val createdAt: Date,
        override val updatedAt: Date
) : Message()
