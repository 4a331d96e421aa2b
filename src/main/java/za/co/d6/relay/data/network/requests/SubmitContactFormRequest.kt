/*
 * Holds a contact message whose category and text may both be null.
 */
package za.co.d6.relay.data.network.requests

import java.util.UUID

data class SubmitContactFormRequest (
    var category_id: UUID?,
    var text: String?
)
