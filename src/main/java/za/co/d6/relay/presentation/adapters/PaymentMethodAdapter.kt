/*
 * Shows payment methods in a RecyclerView, one row per PaymentMethod, marking the row whose id
 * equals the selected id with a visible check icon and a bold name. Every row carries its
 * PaymentMethod as the view tag and sends clicks to the one shared listener, which reads the tag
 * to learn which method was tapped. Calling setSelectedItem replaces the selection and rebinds all
 * rows.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.PaymentMethod

class PaymentMethodAdapter(
    private var methods: List<PaymentMethod>,
    private var selectedID: UUID?,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return methods.size
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val nameText: TextView = itemView.findViewById<TextView>(R.id.text_type)
        val iconImage: ImageView = itemView.findViewById<ImageView>(R.id.image_icon)
        val item: View = itemView
        val selectedIcon: ImageView = itemView.findViewById<ImageView>(R.id.ic_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.list_item_payment_method, parent, false)
        return ViewHolder(contactView)
    }

    /**
     * Passing null clears the selection, since a row shows the icon only for a non-null matching
     * id; notifyDataSetChanged rebinds every row so the previously selected row also drops its
     * icon.
     */
    fun setSelectedItem(id: UUID?) {
        selectedID = id
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val method: PaymentMethod = methods[position]
        viewHolder.nameText.setText(method.name)

        // The null check keeps a null selection from matching anything; for example, a method with
        // id X gets the icon only while selectedID is X.
        if (selectedID != null && selectedID == method.id) {
            viewHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectedIcon.visibility = View.INVISIBLE
        }

        // Bold text follows the icon's visibility so the two always agree, and both branches set a
        // value because recycled rows keep whatever style they were last bound with.
        if (viewHolder.selectedIcon.visibility == View.VISIBLE) {
            viewHolder.nameText.setTypeface(null, Typeface.BOLD)
        } else {
            viewHolder.nameText.setTypeface(null, Typeface.NORMAL)
        }

        // Only the EVBERIA type gets its own logo; every other type falls back to the generic
        // payment icon.
        if (method.type == Globals.PAYMENT_TYPE_EVBERIA) {
            viewHolder.iconImage.setImageResource(R.drawable.logo_evberia)
        } else {
            viewHolder.iconImage.setImageResource(R.drawable.ic_payment)
        }

        // The tag and listener are set on every bind so a recycled row reports the method it now
        // shows, not one it showed earlier.
        viewHolder.item.tag = method
        viewHolder.item.setOnClickListener(listener)
    }
}
