/*
 * Holds one image component's results: its title, required flag, answer counts and each
 * recipient's image.
 */
package za.co.d6.relay.data.network.responses.components.responses

import java.util.LinkedHashMap
import java.util.UUID

/**
 * The LinkedHashMap iterates recipients in insertion order.
 */
data class ImageResponseComponentResponse
        (
        val answers_by_recipient_id: LinkedHashMap<UUID, ImageResponseResponse>,
        override val required: Boolean,
        override val title: String,
        override val num_recipients_answered: Int,
        override val num_recipients_unanswered: Int
) : ResponseComponentResponse()
