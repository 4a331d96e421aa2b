/*
 * Shows a contact component through data binding and adds a save button. The button opens the
 * system contact-insert screen, pre-filled with the contact's name, title, two phone numbers and
 * primary email. setNotice must run first: it supplies the bound data and installs the button's
 * handler.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.widget.ImageView
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.databinding.ComponentContactBinding
import za.co.d6.relay.domain.models.components.ContactComponent

class ContactComponentView(context: Context) : ComponentView(context) {
    private var binding: ComponentContactBinding
    init {
        // Inflates and attaches the layout to this view, keeping the binding so setNotice can push
        // data into it.
        binding = ComponentContactBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        val contactComponent = component as ContactComponent
        // The layout's binding expressions fill the visible fields from this object.
        binding.contact = contactComponent

        // Make save to contacts ability.
        findViewById<ImageView>(R.id.button_save).setOnClickListener {
            // The insert action opens the contacts app's new-contact form instead of writing the
            // contact directly.
            val intent = Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.Contacts.CONTENT_TYPE)
            // NEW_TASK is set because the context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            // The full name is first and last name joined by a space.
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "${(component as ContactComponent).firstName} ${(component as ContactComponent).lastName}")
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE ,(component as ContactComponent).titleOrRole)
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, (component as ContactComponent).primaryPhoneNumber)
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, (component as ContactComponent).secondaryPhoneNumber)
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, (component as ContactComponent).primaryEmail)

            context.startActivity(intent)
        }
    }
}
