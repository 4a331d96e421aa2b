/*
 * Maps each recipient's UUID to their true or false answer, kept in insertion order, alongside the
 * required, title and answer-count fields from the base class.
 */
package za.co.d6.relay.domain.models.components.responses

import java.util.LinkedHashMap
import java.util.UUID

data class BooleanResponseComponent(
    val answersByRecipientId : LinkedHashMap<UUID, Boolean>,
    override val required : Boolean,
    override val title : String,
    override val numRecipientsAnswered : Int,
    override val numRecipientsUnanswered : Int
) : ResponseComponent()
