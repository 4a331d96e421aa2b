/*
 * Maps each recipient's UUID to their image answer, kept in insertion order, alongside the shared
 * required, title and answer-count fields.
 */
package za.co.d6.relay.domain.models.components.responses

import java.util.LinkedHashMap
import java.util.UUID

data class ImageResponseComponent(
    val answersByRecipientId : LinkedHashMap<UUID, ImageResponse>,
    override val required : Boolean,
    override val title : String,
    override val numRecipientsAnswered : Int,
    override val numRecipientsUnanswered : Int
) : ResponseComponent()
