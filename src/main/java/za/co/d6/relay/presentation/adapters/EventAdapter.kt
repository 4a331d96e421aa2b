/*
 * Binds events to rows through data binding, then fills in the date text, time text and community
 * image by hand. The date text is either one long-form date or a start–end range, depending on
 * whether the event starts and ends on the same day. Each row keeps its event in the view tag for
 * the shared click listener, and setEvents replaces the list and redraws everything.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import za.co.d6.optimihome.R
import za.co.d6.relay.databinding.ListItemEventBinding
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.utils.DateHelper
import za.co.d6.relay.utils.GlideApp

class EventAdapter(private val context: Context, private var events: List<Event>, private val listener: View.OnClickListener) : RecyclerView.Adapter<EventAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ListItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        val view: View = binding.root
        /**
         * These views are looked up on the binding root, the same view the binding inflated.
         */
        val textDate: TextView  = itemView.findViewById(R.id.text_date)
        val textTime: TextView  = itemView.findViewById(R.id.text_time)
        val logoImage: ImageView  = itemView.findViewById(R.id.image_community)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding: ListItemEventBinding = ListItemEventBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val event = events[position]
        viewHolder.binding.event = event

        // Clearing the image when there is none stops a recycled row from still showing the
        // previous event's logo.
        if(event.communityImage != null) {
            GlideApp.with(context).load(event.communityImage).into(viewHolder.logoImage)
        } else {
            GlideApp.with(context).clear(viewHolder.logoImage)
        }

        // Formatters are built on every bind and use the device's default locale for day and month
        // names.
        val dateFormat = SimpleDateFormat("EEE, dd MMM yy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm a", Locale.getDefault())

        // A same-day event shows one date with the full weekday and a four-digit year; otherwise
        // both dates appear in the shorter form, separated by " - ".
        if (DateHelper.checkSameDay(event.startDate, event.endDate)) {
            val dateFormatViewSameDay = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
            viewHolder.textDate.text = dateFormatViewSameDay.format(event.startDate)

        }else {
            viewHolder.textDate.text = dateFormat.format(event.startDate) + " - " +
                    dateFormat.format(event.endDate)
        }

        // All-day events show an empty time text.
        if (!event.allDay) {
            viewHolder.textTime.text =
                    timeFormat.format(event.startDate)  + " - " + timeFormat.format(event.endDate)
        } else {
            // Set explicitly so a recycled row does not keep an earlier event's times.
            viewHolder.textTime.text = ""
        }

        viewHolder.view.tag = event
        viewHolder.view.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemId(position: Int): Long {
        // Same scheme as the contact list: the UUID's high bits with the sign bit cleared, so ids
        // are never negative but can collide.
        return events[position].id.mostSignificantBits and java.lang.Long.MAX_VALUE
    }

    fun setEvents(_events: List<Event>) {
        // The whole list is swapped, so every row is rebound.
        events = _events
        notifyDataSetChanged()
    }
}
