/*
 * Holds a file response component: each recipient's file answer keyed by recipient id in insertion
 * order, plus the shared title, required flag and answer counts.
 */
package za.co.d6.relay.data.network.responses.components.responses

import java.util.LinkedHashMap
import java.util.UUID

/**
 * The overridden fields are constructor properties here, so they take part in equals and copy.
 */
data class FileResponseComponentResponse(val answers_by_recipient_id: LinkedHashMap<UUID, FileResponseResponse>,
                                         override val required: Boolean,
                                         override val title: String,
                                         override val num_recipients_answered: Int,
                                         override val num_recipients_unanswered: Int) : ResponseComponentResponse() {
}
