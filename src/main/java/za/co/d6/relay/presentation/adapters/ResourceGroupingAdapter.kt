/*
 * Lists resources grouped by month: each entry of an ordered map from Date to resources becomes
 * one row with a month heading and a nested RecyclerView. The type string picks whether the nested
 * list is a linear file list or a media grid, and the shared click listener is passed down to
 * those inner adapters. A paging footer is stored as a map entry with a null key, which
 * getItemViewType turns into the loading view type. Positions index the map in insertion order
 * through elementAt, so the order of entries is the order of rows.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.resources.FileResource
import za.co.d6.relay.domain.models.resources.Resource

class ResourceGroupingAdapter(
    private val context: Context,
    private var resourceGroupings: LinkedHashMap<Date, List<Resource<*>>>,
    private val type: String,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type values returned by getItemViewType: 0 for the null-key footer, 1 for a month row.
     */
    val VIEW_TYPE_RESOURCE: Int = 1
    val VIEW_TYPE_LOADING: Int = 0
    /**
     * Records whether the null-key footer is in the map, so addLoading and removeLoading each act
     * at most once per footer.
     */
    var isLoaderVisible: Boolean = false
    /**
     * Column count for media grids; it applies at the next bind, which setNumColumns forces.
     */
    private var numColumns: Int = 3

    override fun getItemCount(): Int {
        return resourceGroupings.size
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val view: View
        val textMonth: TextView = itemView.findViewById<TextView>(R.id.text_month)
        val listResources: RecyclerView = itemView.findViewById<RecyclerView>(R.id.grid_resources)

        init {
            this.view = listItemView
        }
    }

    inner class LoadingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        // viewType comes from getItemViewType; anything other than the loading type gets the month
        // row layout.
        if (viewType == VIEW_TYPE_LOADING) {
            val inflater = LayoutInflater.from(context)
            val loadingView = inflater.inflate(R.layout.footer_pagination_list, parent, false)
            return LoadingViewHolder(loadingView)
        } else {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val contactView = inflater.inflate(R.layout.list_item_resource_grouping, parent, false)
            return ViewHolder(contactView)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            // elementAt walks keys and values in the same insertion order, so both calls give the
            // same entry for a position, at a cost linear in the position.
            val date: Date = resourceGroupings.keys.elementAt(position)
            val resources: List<Resource<*>> = resourceGroupings.values.elementAt(position)

            // A key in the third month of a year is shown as that month's full name in the default
            // locale followed by the four-digit year.
            val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            viewHolder.textMonth.setText(formatter.format(date))

            var adapter: RecyclerView.Adapter<*>? = null

            // For a type that is neither file nor media, no layout manager or adapter is set on
            // the inner list during this bind.
            if (type == Globals.NOTICE_TYPE_FILE) {
                viewHolder.listResources.setLayoutManager(LinearLayoutManager(context))
                // Because of type erasure, this cast only checks at runtime that each element is a
                // Resource, not what it wraps.
                adapter = FileResourceAdapter(
                    context, resources.map { resource -> resource as Resource<FileResource> }, listener
                )
            } else if (type == Globals.NOTICE_TYPE_MEDIA) {
                viewHolder.listResources.setLayoutManager(GridLayoutManager(context, numColumns))
                adapter = MediaResourceAdapter(
                    context, resources.map { resource -> resource }, listener
                )
            }

            if (adapter != null) {
                adapter.hasStableIds()
                viewHolder.listResources.setAdapter(adapter)
            }
        }
    }

    /**
     * Copies the given map into a fresh one, so later changes to the caller's map do not reach the
     * adapter, and the adapter then holds only the entries passed in.
     */
    fun setResources(_resources: LinkedHashMap<Date, List<Resource<*>>>) {
        resourceGroupings = LinkedHashMap<Date, List<Resource<*>>>()
        resourceGroupings.putAll(_resources)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null key is the footer added by addLoading; any non-null date gets the month row type.
        return if ((resourceGroupings.keys.elementAt(position) == null)) VIEW_TYPE_LOADING else VIEW_TYPE_RESOURCE
    }

    fun addLoading() {
        if (!isLoaderVisible) {
            isLoaderVisible = true
            // A null key marks the loading footer row
            (resourceGroupings as MutableMap<Date?, List<Resource<*>>?>).put(null, null)
            // A LinkedHashMap appends a new key at the end, so after the put the footer sits at
            // position size - 1.
            notifyItemInserted(resourceGroupings.size - 1)
        }
    }

    override fun getItemId(position: Int): Long {
        // Month rows use the date's epoch milliseconds as the id, and the footer's null key gives
        // -1.
        return resourceGroupings.keys.elementAt(position)?.time ?: -1
    }

    fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            // The footer is appended last, so only the last entry is checked; if its key is not
            // null, nothing is removed but the flag is still cleared.
            val position: Int = (resourceGroupings.size - 1)
            val item: Date? = resourceGroupings.keys.elementAt(position)
            if (item == null) {
                (resourceGroupings as MutableMap<Date?, List<Resource<*>>?>).remove(item)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Rebinding every row rebuilds each media grid with a GridLayoutManager of the new column
     * count.
     */
    fun setNumColumns(columns: Int) {
        this.numColumns = columns
        notifyDataSetChanged()
    }
}
