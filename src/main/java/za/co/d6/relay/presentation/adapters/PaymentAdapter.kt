package za.co.d6.relay.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.payments.Payment
import za.co.d6.relay.utils.DateHelper

class PaymentAdapter(private var payments: List<Payment>) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder; binding dereferences it, which holds because
     * RecyclerView always creates a holder before binding it.
     */
    private var context: Context? = null

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        val item: View = itemView
        val iconImage: ImageView = itemView.findViewById(za.co.d6.optimihome.R.id.image_logo)
        val nameText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_name)
        val dateText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_date)
        val amountText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAdapter.ViewHolder {
        // Get the context and inflate the custom layout
        context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val contactView = inflater.inflate(R.layout.list_item_payment, parent, false)

        // Return a new holder instance
        return ViewHolder(contactView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get the data model based on position
        val payment = payments[position]

        // check method type
        if (payment.method == Globals.PAYMENT_TYPE_EVBERIA) {
            viewHolder.iconImage.setImageResource(R.drawable.logo_evberia)
            viewHolder.nameText.text = context?.getString(R.string.evberia_pay)
        } else {
            viewHolder.iconImage.setImageResource(R.drawable.ic_payment)
            viewHolder.nameText.text = context?.getString(R.string.unknown)
        }

        // Set item views based on your views and data model
        viewHolder.amountText.text = payment.amountFormatted

        val date = StringBuilder()
        if (payment.status == Globals.PAYMENT_STATUS_PAID) {
            // The paid_on_at string takes two arguments, the date as "MMM dd, yyyy" and the
            // 24-hour time as "HH:mm", both taken from updatedAt.
            val dateString = String.format(context!!.getString(R.string.paid_on_at),
                DateHelper.dateToString(payment.updatedAt, "MMM dd, yyyy"),
                DateHelper.dateToString(payment.updatedAt, "HH:mm"))
            date.append(dateString)
            // Paid rows are coloured as success; the else branch resets the colour so a recycled
            // row does not keep it.
            viewHolder.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.success_primary))
        } else {
            // Rows that are not paid show an empty date line.
            date.append("")
            viewHolder.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.colorText))
        }
        viewHolder.dateText.text = date.toString()
    }

    override fun getItemCount(): Int {
        return payments.size
    }
}
