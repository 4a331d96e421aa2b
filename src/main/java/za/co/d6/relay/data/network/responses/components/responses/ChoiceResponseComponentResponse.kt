/*
 * Holds a choice response component: its options, a single-selection flag, and the shared title,
 * required flag and answered and unanswered recipient counts.
 */
package za.co.d6.relay.data.network.responses.components.responses

/**
 * The overridden fields are constructor properties here, so they take part in equals and copy.
 */
data class ChoiceResponseComponentResponse(val single_selection: Boolean,
                                           val options: List<ResponseOptionResponse>,
                                           override val required: Boolean,
                                           override val title: String,
                                           override val num_recipients_answered: Int,
                                           override val num_recipients_unanswered: Int) : ResponseComponentResponse() {
}
