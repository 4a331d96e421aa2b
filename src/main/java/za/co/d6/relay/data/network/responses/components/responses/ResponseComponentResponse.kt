package za.co.d6.relay.data.network.responses.components.responses

/**
 * Shared fields of the response_* component attributes.
 */
abstract class ResponseComponentResponse {
    abstract val required: Boolean
    abstract val title: String
    /**
     * Answered and unanswered are separate counts; neither is derived here.
     */
    abstract val num_recipients_answered: Int
    abstract val num_recipients_unanswered: Int
}
