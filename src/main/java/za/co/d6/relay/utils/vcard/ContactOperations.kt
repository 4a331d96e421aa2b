/*
 * Turns a vCard into ContentValues rows, each tagged with its Data.MIMETYPE. The rows come in this
 * order: phones, e-mails, one organisation row, postal addresses, web sites. A nested row helper
 * creates every row and appends it to one list, which getBundle returns.
 */
package za.co.d6.relay.utils.vcard

import android.content.ContentValues
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Data

import ezvcard.VCard
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType

/**
 * Turns a vCard into the data rows of the phone's "insert contact" screen
 * (ContactsContract.Intents.Insert.DATA): phone numbers, e-mail addresses, organisation and title,
 * postal addresses and web sites.
 */
class ContactOperations(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun getBundle(vcard: VCard): ArrayList<ContentValues> {
        val rows = ArrayList<ContentValues>()
        // Sets the MIME type first, lets the block fill in the other columns, then appends the row
        // to rows.
        fun row(mimeType: String, values: ContentValues.() -> Unit) =
            rows.add(ContentValues().apply { put(Data.MIMETYPE, mimeType); values() })

        vcard.telephoneNumbers.forEach { phone ->
            row(Phone.CONTENT_ITEM_TYPE) {
                // The text form comes first; a number given only as a tel URI falls back to the
                // URI's number, and otherwise null is stored.
                put(Phone.NUMBER, phone.text ?: phone.uri?.number)
                // The checks run in order, so a number typed both CELL and WORK becomes
                // TYPE_MOBILE, and an untyped one becomes TYPE_OTHER.
                put(Phone.TYPE, when {
                    phone.types.contains(TelephoneType.CELL) -> Phone.TYPE_MOBILE
                    phone.types.contains(TelephoneType.WORK) -> Phone.TYPE_WORK
                    phone.types.contains(TelephoneType.HOME) -> Phone.TYPE_HOME
                    else -> Phone.TYPE_OTHER
                })
            }
        }
        vcard.emails.forEach { email ->
            row(Email.CONTENT_ITEM_TYPE) {
                put(Email.ADDRESS, email.value)
                // WORK is checked before HOME; an address with neither type becomes TYPE_OTHER.
                put(Email.TYPE, when {
                    email.types.contains(EmailType.WORK) -> Email.TYPE_WORK
                    email.types.contains(EmailType.HOME) -> Email.TYPE_HOME
                    else -> Email.TYPE_OTHER
                })
            }
        }
        // At most one organisation row is made, and only when there is an organisation or at least
        // one title.
        if (vcard.organization != null || vcard.titles.isNotEmpty()) {
            row(Organization.CONTENT_ITEM_TYPE) {
                // The organisation's values are joined into one string, so [Head Office, Sales]
                // gives "Head Office, Sales". Only the first title is kept.
                put(Organization.COMPANY, vcard.organization?.values?.joinToString(", "))
                put(Organization.TITLE, vcard.titles.firstOrNull()?.value)
            }
        }
        vcard.addresses.forEach { address ->
            row(StructuredPostal.CONTENT_ITEM_TYPE) {
                put(StructuredPostal.STREET, address.streetAddress)
                put(StructuredPostal.CITY, address.locality)
                put(StructuredPostal.REGION, address.region)
                put(StructuredPostal.POSTCODE, address.postalCode)
                put(StructuredPostal.COUNTRY, address.country)
            }
        }
        vcard.urls.forEach { url -> row(Website.CONTENT_ITEM_TYPE) { put(Website.URL, url.value) } }
        // A vCard with none of these items gives an empty list.
        return rows
    }
}
