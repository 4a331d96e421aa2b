/*
 * Holds a notice message: a title, a list of components, read and importance flags, optional
 * recipients and the shared Message fields.
 */
package za.co.d6.relay.domain.models

import java.util.Date
import java.util.UUID
import za.co.d6.relay.domain.models.components.Component

/**
 * Only read is a var, so it can change in place; recipients may be null.
 */
data class Notice(
        val hash: String,
        override val id: UUID,
        override val communityId: UUID,
        override val communityName: String,
        override val communityImage: String?,
        val title: String,
        val components: List<Component<*>>,
        var read: Boolean,
        val important: Boolean,
        val recipients: List<Recipient>?,
        override val createdAt: Date,
        override val updatedAt: Date
) : Message()
