/*
 * Sealed, serializable base for every response component kind, so a when over it can be
 * exhaustive.
 */
package za.co.d6.relay.domain.models.components.responses

import java.io.Serializable

sealed class ResponseComponent : Serializable {
    abstract val required : Boolean
    abstract val title : String
    abstract val numRecipientsAnswered : Int
    abstract val numRecipientsUnanswered : Int
}
