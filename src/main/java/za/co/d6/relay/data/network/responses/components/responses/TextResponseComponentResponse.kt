/*
 * Holds one text component's results: its title, required flag, answer counts and each recipient's
 * text answer keyed by recipient ID.
 */
package za.co.d6.relay.data.network.responses.components.responses

import java.util.LinkedHashMap
import java.util.UUID

/**
 * Same shape as the image variant, but each recipient maps to a plain string.
 */
data class TextResponseComponentResponse
        (
        val answers_by_recipient_id: LinkedHashMap<UUID, String>,
        override val required: Boolean,
        override val title: String,
        override val num_recipients_answered: Int,
        override val num_recipients_unanswered: Int
) : ResponseComponentResponse()
