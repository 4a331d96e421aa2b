/*
 * Identifies a contact by id; email and cellphone are optional and default to null.
 */
package za.co.evberia.pay.common.networking.messages.transfer

data class RequestContact(
        val contactId: String,
        val email: String? = null,
        val cellphone: String? = null
)
