package za.co.d6.relay.utils.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import za.co.d6.relay.R

class FilterOptionAdapter(
    private var context: Context,
    private var filters: List<FilterOption>,
    private var selectedIDs: List<FilterOption>,
    private val listener: OnFilterSelectListener
)
    : RecyclerView.Adapter<FilterOptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {

        // Inflate the custom layout
        val contactView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_filter_option, parent, false)

        // Return a new holder instance
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Get the data model based on position
        val data = filters[position]

        // Set item views based on your views and data model
        viewHolder.nameText.text = data.name
        viewHolder.itemView.setOnClickListener {
            // Copies before editing so the list passed to listeners earlier is never modified.
            val temp = ArrayList(selectedIDs)
            // Add and remove use equals on FilterOption, while the checkbox below matches by id.
            if (temp.contains(data)) {
                temp.remove(data)
            } else {
                temp.add(data)
            }
            selectedIDs = temp
            notifyDataSetChanged()
            listener.onFilterSelectionChange(selectedIDs)
        }
        // Set after the click listener; checked when any selected option shares this option's id.
        viewHolder.checkbox.isChecked = selectedIDs.map { it.id }.contains(data.id)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    // Stores a reference to the views for each data item
    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        // get references to views from list_item_filter_option.xml
        val checkbox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)   // checkbox for selection
        val nameText: TextView = itemView.findViewById(R.id.text_option)          // text view for name
        val item: View = itemView
    }

    fun setSelectedOptions(_selectedIDs: MutableList<FilterOption>) {
        val temp = _selectedIDs
        selectedIDs = temp
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Unique view type per row disables view reuse between positions.
        return position
    }

}
