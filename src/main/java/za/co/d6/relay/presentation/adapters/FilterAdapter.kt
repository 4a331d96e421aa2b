/*
 * Shows a horizontal row of filter chips and can end it with a reset button. The reset button is
 * an extra `Filter` with key "reset" added at the end of the list. `isFiltered` records whether
 * that entry is present, and `getItemViewType` uses it to give the last position the reset layout.
 * Chip selections go to `OnFilterSelectedListener` along with the chip view. Pressing reset clears
 * `selectedIDs` on every filter, redraws the list, then calls `resetListener`. `addFilters` and
 * `updateFilter` change the list without any notify call, so the screen only changes on a later
 * refresh.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import za.co.d6.relay.R
import za.co.d6.relay.utils.DpPxHelper
import za.co.d6.relay.utils.filters.Filter
import za.co.d6.relay.utils.filters.FilterChip

class FilterAdapter(
    private val context: Context,
    private var filters: List<Filter>,
    private val listener: FilterAdapter.OnFilterSelectedListener,
    private val resetListener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is true only while the reset entry is last in the list. `addResetButton` and
     * `removeResetButton` keep it in step with the list.
     */
    var isFiltered = false

    /**
     * Every other row uses the default view type from `super`, which is 0, and so gets a chip.
     */
    private val TYPE_RESET = 1

    /**
     * Interface for communicating back to caller
     */
    interface OnFilterSelectedListener {
        /**
         * filter is selected
         * @param filter selected filter
         */
        fun onFilterSelected(view: View, filter: Filter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_RESET) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_button_reset, parent, false)
            ResetViewHolder(view)
        } else {
            // The chip is built in code with no layout params, so `onBindViewHolder` must set
            // them.
            val view = FilterChip(context)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val filter = this.filters[position]
        if(viewHolder is ViewHolder) {
            val layoutParam = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)

            // Only chips after the first get a 10dp left margin, so the gaps fall between chips
            // and not before the row.
            if (position != 0) {
                layoutParam.setMargins(DpPxHelper.dpToPx(context, 10F), 0, 0, 0)
            }
            viewHolder.chip.layoutParams = layoutParam
            viewHolder.chip.tag = position
            viewHolder.chip.setUp(filter, object : FilterChip.OnFilterSelectedListener {
                override fun filterSelected(selectedFilter: Filter) {
                    listener.onFilterSelected(viewHolder.chip as View, selectedFilter)
                }
            })
        } else {
            viewHolder as ResetViewHolder
            viewHolder.resetButton.text = filter.name
            viewHolder.resetButton.setOnClickListener {
                // clear the selection of every filter
                this.filters = filters.map {
                    // This changes each `Filter` object in place, the reset entry included, so any
                    // other list sharing these objects also sees the cleared selection.
                    it.selectedIDs = listOf()
                    it
                }
                // A full refresh rebinds every chip so they all show the cleared state, and only
                // then is the outside listener told.
                notifyDataSetChanged()
                resetListener.onClick(it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
       if(position == this.filters.size - 1 && isFiltered) {
           return TYPE_RESET
       }
        return super.getItemViewType(position)
    }

    /**
     * Set a new list of filters and refresh UI
     * @param _filters New list of filters
     */
    fun setFilters(_filters: List<Filter>) {
        // The caller's list is copied, so changes made later by this adapter do not reach it.
        this.filters = ArrayList(_filters)
        notifyDataSetChanged()
    }

    fun addFilters(_filters: List<Filter>) {
        val list = ArrayList<Filter>()
        list.addAll(this.filters)
        list.addAll(_filters)
        this.filters = list
    }

    fun addResetButton() {
        val list = ArrayList(filters)

        // check filter at end of list
        val resetFilter = list[list.size - 1]

        if(resetFilter.key != "reset") {
            list.add(Filter("reset", context.getString(R.string.reset_all), null, false, listOf()))
            this.filters = list
            isFiltered = true
            notifyItemInserted(list.size - 1)
        }
    }

    fun updateFilter(filter: Filter, pos: Int) {
        val list = ArrayList(this.filters)
        // `pos` must be a valid index. The replacement keeps the order of the other filters.
        list.removeAt(pos)
        list.add(pos, filter)

        this.filters = list
    }

    fun removeResetButton() {
        val list = ArrayList(filters)

        // check filter at end of list
        val resetFilter = list[list.size - 1]

        if(resetFilter.key == "reset") {
            list.remove(resetFilter)
            this.filters = list
            isFiltered = false
            // After the removal, `list.size` equals the index the reset entry had. For example,
            // with 4 entries the reset sat at index 3 and the new size is 3.
            notifyItemRemoved(list.size)
        }
    }
    override fun getItemCount(): Int {
        return filters.size
    }
    inner class ResetViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val resetButton = listItemView as Button
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val chip: FilterChip = listItemView as FilterChip
    }
}
