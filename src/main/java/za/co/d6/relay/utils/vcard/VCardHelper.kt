/*
 * Builds an insert-contact intent prefilled from a contact's stored vCard and launches it; create
 * must run first, because openContact reads the context and contact that it stores in this
 * singleton.
 */
package za.co.d6.relay.utils.vcard

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

import ezvcard.Ezvcard

import java.io.Serializable

import za.co.d6.relay.domain.models.Contact

object VCardHelper {

    /**
     * Accessing this before create has run throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var contact: Contact

    /**
     * Each call replaces the stored values for every caller and returns the object, so calls chain
     * as create(ctx, c).openContact().
     */
    fun create(context: Context, contact: Contact): VCardHelper {
        this.context = context
        this.contact = contact
        return this
    }

    fun openContact() {

        // Only the first parsed vCard is used, and first() throws if the string yields none.
        val vcf = Ezvcard.parse(contact.vcard).first()

        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            // NEW_TASK is needed because context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(ContactsContract.Intents.Insert.NAME, vcf.formattedName.value)
            putExtra(
                ContactsContract.Intents.Insert.DATA,
                ContactOperations(context).getBundle(vcf) as Serializable
            )
        }
        context.startActivity(intent)
    }
}
