/*
 * Shows contacts as rows with a formatted name and an optional title. Every row shares the one
 * click listener, which can read the contact from the clicked view's tag. setContacts swaps the
 * whole list and redraws every row.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Contact

class ContactAdapter(private val context: Context, private var contacts: List<Contact>, private val listener: View.OnClickListener) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {
    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val nameText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_name)
        val titleText: TextView = itemView.findViewById<TextView>(za.co.d6.optimihome.R.id.text_title)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.list_item_contact, parent, false)
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val contact = contacts[position]
        // The name_surname string is filled with the first name and the last name, using an empty
        // last name when it is null.
        viewHolder.nameText.text = context.getString(R.string.name_surname).format(contact.firstName, contact.lastName ?: "")

        if(contact.title == null) {
            // GONE removes the title's space; the else branch sets VISIBLE again because a
            // recycled row may have hidden it.
            viewHolder.titleText.visibility = View.GONE
        } else {
            viewHolder.titleText.visibility = View.VISIBLE
            viewHolder.titleText.text = contact.title
        }
        
        viewHolder.itemView.tag = contact
        viewHolder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }
    override fun getItemId(position: Int): Long {
        // Takes the UUID's high 64 bits and clears the sign bit, so the id is never negative, e.g.
        // high bits 0x8000000000000005 give 5. Two contacts whose high bits differ only in the
        // sign bit get the same id.
        return contacts[position].id.mostSignificantBits and java.lang.Long.MAX_VALUE
    }

    fun setContacts(contacts: List<Contact>) {
        this.contacts = contacts
        notifyDataSetChanged()
    }
}
