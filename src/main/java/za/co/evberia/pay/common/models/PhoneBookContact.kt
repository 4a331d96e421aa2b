/*
 * Holds one contact entry and turns it into a RequestContact that keeps the id, email and
 * cellphone but drops displayName.
 */
package za.co.evberia.pay.common.models

import za.co.evberia.pay.common.networking.messages.transfer.RequestContact

data class PhoneBookContact(
        val contactId : String,
        val displayName : String, val email : String?, val cellphone : String?){

    fun toContactRequest() : RequestContact{
        return RequestContact(contactId, email, cellphone)
    }
}
