/*
 * Lists channels with a checkbox showing subscription state and passes taps to an OnSelectListener
 * rather than changing any state itself. Binding shows a lock in place of the checkbox for
 * channels the user can neither join nor already belongs to. A tap swaps the row to a progress
 * indicator and reports the opposite of the checkbox's current state. The row returns to normal
 * only when it is bound again, for example after setChannels supplies the updated list.
 */
package za.co.d6.relay.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Channel

class ChannelCustomisationAdapter(private var channels: List<Channel>, private val listener: OnSelectListener) :
        RecyclerView.Adapter<ChannelCustomisationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelCustomisationAdapter.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.list_item_channel_selection, parent, false)
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val channel = channels[position]

        viewHolder.checkBox!!.isChecked = channel.isSubscribed

        viewHolder.nameText!!.text = channel.name

        viewHolder.checkBox!!.tag = channel
        // Every bind clears the progress state, which is how a row that was waiting on a change
        // becomes tappable again.
        viewHolder.progressBar!!.visibility = View.GONE
        viewHolder.checkBox!!.visibility = View.VISIBLE

        // A channel counts as locked only when the user may not subscribe and is not subscribed,
        // so a subscribed channel keeps its checkbox even if canSubscribe is false.
        if (!channel.canSubscribe && !channel.isSubscribed) {
            viewHolder.checkBox!!.visibility = View.GONE
            viewHolder.icLock!!.visibility = View.VISIBLE
        } else {
            viewHolder.checkBox!!.visibility = View.VISIBLE
            viewHolder.icLock!!.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener { view ->
            // ignore taps while a previous change is still in progress
            if (viewHolder.progressBar!!.visibility != View.VISIBLE) {
                viewHolder.progressBar!!.visibility = View.VISIBLE
                viewHolder.checkBox!!.visibility = View.GONE
                viewHolder.icLock!!.visibility = View.GONE
                // The checkbox is not toggled here; its new value appears when the row is next
                // bound from updated data.
                listener.onSelect(channel, !viewHolder.checkBox!!.isChecked)
            }
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun getItemId(position: Int): Long {
        // Takes the id's upper 64 bits with the sign bit masked off, so the item id is never
        // negative.
        return channels[position].id.mostSignificantBits and Long.MAX_VALUE
    }

    fun setChannels(channels: List<Channel>) {
        this.channels = channels
        notifyDataSetChanged()
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {

        val nameText: TextView? = itemView.findViewById(R.id.text_channel_name)

        val checkBox: AppCompatCheckBox? = itemView.findViewById(R.id.checkbox)
        val icLock: View? = itemView.findViewById(R.id.ic_lock)

        val progressBar: View? = itemView.findViewById(R.id.progress_bar)
    }

    interface OnSelectListener {

        fun onSelect(channel: Channel, checked: Boolean)
    }
}
