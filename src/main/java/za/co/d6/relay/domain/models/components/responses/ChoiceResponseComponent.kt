/*
 * Describes a choice component as a list of options, each recording which recipients selected it,
 * plus a single-selection flag.
 */
package za.co.d6.relay.domain.models.components.responses

data class ChoiceResponseComponent(
    val singleSelection : Boolean,
    val options : List<ResponseOption>,
    override val required : Boolean,
    override val title : String,
    override val numRecipientsAnswered : Int,
    override val numRecipientsUnanswered : Int
) : ResponseComponent()
