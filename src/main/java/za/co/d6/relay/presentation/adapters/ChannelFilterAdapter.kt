/*
 * Shows one row per community, each holding a chip for every channel of that community, and
 * reports a tapped chip's channel id through the listener. Rows follow the insertion order of the
 * filters map, which is copied into a list once at construction. A chip's checked state is read
 * from selectedIDs at bind time, and the adapter never changes that list itself.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community

class ChannelFilterAdapter(private var context: Context, private var filters: LinkedHashMap<Community, List<Channel>>, private var selectedIDs: List<UUID>, private val listener: OnCheckedChangedListener) : RecyclerView.Adapter<ChannelFilterAdapter.ViewHolder>() {
    /**
     * Snapshot of the map's keys, so position n maps to the nth inserted community; getItemCount
     * reads filters.size, so the two stay equal only while the map is not changed.
     */
    private val communities: ArrayList<Community>

    init {
        this.communities = ArrayList(filters.keys)
    }
    override fun getItemCount(): Int {
        return filters.size
    }
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // row.
        return position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.list_item_filter_channel, parent, false)
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val community = communities[position]

        viewHolder.nameText.text = community.name

        //Set up channel tags
        viewHolder.tagGroup.removeAllViews()
        // A community with no entry in the map gets a row with a name but no chips.
        for (channel in filters[community] ?: listOf()) {
            val chip = LayoutInflater.from(context).inflate(R.layout.view_filter_tag, null) as Chip
            // Only the channel id is passed on; any change to selectedIDs has to happen outside
            // this adapter.
            chip.setOnClickListener { _ ->
                listener.onCheckedChanged(channel.id)
            }
            chip.isChecked = selectedIDs.contains(channel.id)
            chip.setChipBackgroundColorResource(R.color.color_tag_filter)
            chip.text = channel.name
            viewHolder.tagGroup.addView(chip)

            // Margins are set after addView because the chip is inflated with no parent and only
            // gets ChipGroup.LayoutParams once it is added to the group.
            val params = chip.layoutParams as ChipGroup.LayoutParams
            params.setMargins(0, getPX(3f), getPX(3f), 0)
            chip.layoutParams = params
        }

    }

    inner class ViewHolder (listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val item: View = itemView
        val nameText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_community_name)
        val tagGroup: ChipGroup = itemView.findViewById(R.id.tag_group)
    }
    
    interface OnCheckedChangedListener {
        fun onCheckedChanged(id: UUID)
    }
    /**
     * Converts dp to pixels and truncates, e.g. 3dp at density 2.625 gives 7.875, so 7px.
     */
    private fun getPX(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
