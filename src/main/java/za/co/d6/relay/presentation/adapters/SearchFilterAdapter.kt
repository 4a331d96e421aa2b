/*
 * Renders notice-type filters as chips whose checked state and icon come from the filter id and
 * the selected ids given at construction. Tapping a chip's row reports only the filter id to
 * OnCheckedChangedListener, leaving the tracking of the selection to the listener.
 */
package za.co.d6.relay.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.NoticeTypeFilter

class SearchFilterAdapter(private var filters: List<NoticeTypeFilter>, private var selectedIDs: List<String>, private val listener: OnCheckedChangedListener) : RecyclerView.Adapter<SearchFilterAdapter.ViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val contactView = inflater.inflate(R.layout.view_filter_tag, parent, false)

        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val filter = this.filters[position]

        viewHolder.chip.setChipBackgroundColorResource(R.color.color_tag_filter)

        viewHolder.chip.text = filter.type

        // A chip is checked when its own id is selected. The response and media chips are also
        // checked when every id in their matching group is selected, even if the chip's own id is
        // not; for example, selecting all of NOTICE_TYPE_ALL_MEDIA checks the media chip.
        viewHolder.chip.isChecked = selectedIDs.contains(filter.id) ||
                (filter.id == Globals.NOTICE_TYPE_RESPONSE && selectedIDs.containsAll(Globals.NOTICE_TYPE_ALL_RESPONSE)) ||
                (filter.id == Globals.NOTICE_TYPE_MEDIA && selectedIDs.containsAll(Globals.NOTICE_TYPE_ALL_MEDIA))

        // Only these five filter ids set an icon here; any other id leaves the chip's icon as it
        // is.
        when (filter.id) {
            Globals.NOTICE_TYPE_EVENT -> {
                viewHolder.chip.setChipIconResource(R.drawable.ic_event)
            }
            Globals.NOTICE_TYPE_FILE -> {
                viewHolder.chip.setChipIconResource(R.drawable.ic_files)
            }
            Globals.NOTICE_TYPE_RESPONSE -> {
                viewHolder.chip.setChipIconResource(R.drawable.ic_response_required)
            }
            Globals.NOTICE_TYPE_PAYMENT -> {
                viewHolder.chip.setChipIconResource(R.drawable.ic_payment)
            }
            Globals.NOTICE_TYPE_MEDIA -> {
                viewHolder.chip.setChipIconResource(R.drawable.ic_image)
            }
        }

        viewHolder.item.tag = filter
        // The listener receives only the id; this adapter never changes selectedIDs itself.
        viewHolder.item.setOnClickListener {
            this.listener.onCheckedChanged(filter.id)
        }
    }

    override fun getItemCount(): Int {
        return this.filters.size
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        /**
         * The chip is looked up under the text_title id in view_filter_tag.
         */
        val chip: Chip = itemView.findViewById(R.id.text_title)

        val item: View = itemView
    }

    interface OnCheckedChangedListener {
        fun onCheckedChanged(id: String)
    }
}
