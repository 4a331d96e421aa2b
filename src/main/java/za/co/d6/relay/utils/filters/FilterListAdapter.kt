/*
 * Lists filter options grouped by Community: each row shows a community name over a nested
 * FilterOptionAdapter holding that community's options. The current selection is kept here and
 * passed to each nested adapter. A change in any nested list replaces that selection, rebinds all
 * rows so every group shows the same selection, and is forwarded to the outer listener.
 */
package za.co.d6.relay.utils.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Community

class FilterListAdapter(
    private var context: Context,
    private var filters: LinkedHashMap<Community, List<FilterOption>>,
    private var selectedIDs: List<FilterOption>,
    private val listener: OnFilterSelectListener
)
    : RecyclerView.Adapter<FilterListAdapter.ViewHolder>() {

    /**
     * Copies the keys in the LinkedHashMap's insertion order, so a position maps to the same
     * community on every bind.
     */
    private val communities = arrayListOf<Community>()

    init { communities.addAll(filters.keys) }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {

        // Inflate the custom layout
        val contactView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_filter, parent, false)

        // Return a new holder instance
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get the data model based on position
        val data = communities[position]

        // Set item views based on your views and data model
        viewHolder.nameText.text = data.name
        // A new nested adapter is built on every bind, so it starts from whatever selection is
        // held here at that moment.
        viewHolder.list.adapter = FilterOptionAdapter(
            context,
            filters[data] ?: emptyList(),
            selectedIDs,
            object : OnFilterSelectListener {
                // The nested adapter hands over its whole new selection rather than a change;
                // storing it and notifying rebuilds every group's nested adapter with it.
                override fun onFilterSelectionChange(_selectedIDs: List<FilterOption>) {
                    selectedIDs = _selectedIDs
                    notifyDataSetChanged()
                    listener.onFilterSelectionChange(selectedIDs)
                }
            }
        )
    }

    /**
     * Counts the map entries, which match the communities copied once at construction.
     */
    override fun getItemCount(): Int {
        return filters.size
    }

    // Stores a reference to the views for each data item
    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val nameText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_community_name)
        val list: RecyclerView = itemView.findViewById(R.id.list)   // list of options
        val item: View = itemView
    }

    /**
     * Replaces the selection from outside and rebinds every row so the nested checkboxes follow
     * it.
     */
    fun setSelectedOptions(_selectedIDs: MutableList<FilterOption>) {
        val temp = _selectedIDs
        selectedIDs = temp
        notifyDataSetChanged()
    }

    /**
     * Returning the position gives each row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
