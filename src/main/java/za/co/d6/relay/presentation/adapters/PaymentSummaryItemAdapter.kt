/*
 * Displays a list of payment summary lines, each with a title, an optional subtitle and an already
 * formatted amount. Rows are inflated from one layout and filled by position; no click listener is
 * attached, though every row keeps its item as the view tag.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.PaymentSummaryItem

class PaymentSummaryItemAdapter(
    private var items: List<PaymentSummaryItem>
) : RecyclerView.Adapter<PaymentSummaryItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val titleText: TextView = itemView.findViewById<TextView>(za.co.d6.optimihome.R.id.text_title)
        val subtitleText: TextView = itemView.findViewById<TextView>(R.id.text_subtitle)
        val amountText: TextView = itemView.findViewById<TextView>(za.co.d6.optimihome.R.id.text_amount)
        val item: View = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.list_item_payment_summary_item, parent, false)
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item: PaymentSummaryItem = items[position]
        viewHolder.titleText.setText(item.title)
        // A null subtitle becomes empty text and its view is set to GONE so it takes no space; any
        // non-null subtitle, even an empty one, is shown. Both branches are needed because
        // recycled rows keep their earlier visibility.
        viewHolder.subtitleText.setText(item.subtitle ?: "")
        if (item.subtitle == null) {
            viewHolder.subtitleText.visibility = View.GONE
        } else {
            viewHolder.subtitleText.visibility = View.VISIBLE
        }
        viewHolder.amountText.setText(item.amountFormatted)
        // The tag lets code that holds the row view get back to the item it shows.
        viewHolder.item.tag = item
    }
}
