/*
 * Holds free-text answers keyed by recipient UUID, kept in insertion order by LinkedHashMap, along
 * with counts of answered and unanswered recipients.
 */
package za.co.d6.relay.domain.models.components.responses

import java.util.UUID

data class TextResponseComponent(
    val answersByRecipientId: LinkedHashMap<UUID, String>,
    override val required: Boolean,
    override val title: String,
    override val numRecipientsAnswered: Int,
    override val numRecipientsUnanswered: Int,
) : ResponseComponent()
