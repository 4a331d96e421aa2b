/*
 * Lists communities for filtering, with an optional leading "All" row stored as a null entry. The
 * row whose id equals currentFilterId gets a visible check icon and bold text, and the null row is
 * marked when no id is set. A tap passes the row view and its community (null for "All") to the
 * listener. The null entry is added only by setCommunities, so the constructor's list is shown
 * exactly as given.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Community

class CommunityFilterAdapter(private val context: Context, communities: List<Community?>, private val listener: OnFilterSelectListener) : RecyclerView.Adapter<CommunityFilterAdapter.ViewHolder>() {
    interface OnFilterSelectListener {
        fun onFilterSelected(view: View, filter: Community?)
    }

    private var communities: List<Community?>
    /**
     * Null means the "All" row is the selected one.
     */
    private var currentFilterId: UUID? = null

    init {
        this.communities = communities
    }

    /**
     * Selection can move to any row, so every row is rebound.
     */
    fun setCurrentFilterId(id: UUID?) {
        currentFilterId = id
        notifyDataSetChanged()
    }

    private fun addAllFilter() {
        // Copies the list so the caller's list is not modified by the insertion.
        val _communities = ArrayList(communities)
        // The "All" row is only worth showing when there is a choice, e.g. three communities
        // become [null, A, B, C] with four rows, while a single community gets no "All" row.
        if (_communities.size > 1) {
            _communities.add(0, null)
        }
        communities = _communities
    }

    fun setCommunities(_communities: List<Community?>) {
        // Resetting the list before addAllFilter means repeated calls never stack more than one
        // null at the front.
        communities = _communities
        addAllFilter()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.list_item_filter_community, parent, false)
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val community = communities[position]

        if (community == null) {
            viewHolder.nameText.text = context.getString(R.string.all)
            if(currentFilterId == null) {
                viewHolder.selectedIcon.visibility = View.VISIBLE
            } else {
                viewHolder.selectedIcon.visibility = View.INVISIBLE
            }

            // INVISIBLE rather than GONE keeps the name aligned with rows that show a logo.
            viewHolder.logoImage.visibility = View.INVISIBLE
        }
        else {
            viewHolder.nameText.text = community.name

            // Highlight the selected item with Bold text and checkmark
            if(currentFilterId == community.id) {
                viewHolder.selectedIcon.visibility = View.VISIBLE
            } else {
                viewHolder.selectedIcon.visibility = View.INVISIBLE
            }
            Glide.with(context).load(community.image).into(viewHolder.logoImage)
            // Visibility is set again because a recycled holder may last have shown the "All" row.
            viewHolder.logoImage.visibility = View.VISIBLE
        }
        // Text weight follows the icon's visibility, so bold text and the check mark always agree.
        if(viewHolder.selectedIcon.visibility == View.VISIBLE) {
            viewHolder.nameText.setTypeface(null as Typeface?, Typeface.BOLD)
        }
        else {
            viewHolder.nameText.setTypeface(null as Typeface?, Typeface.NORMAL)
        }
        viewHolder.item.tag = community
        // The captured community is the one for this bind, so a recycled row reports its current
        // item.
        viewHolder.item.setOnClickListener { v -> listener.onFilterSelected(v, community) }
    }
    override fun getItemCount(): Int {
        return communities.size
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val item: View = itemView
        val nameText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_community_name)
        val selectedIcon: ImageView = itemView.findViewById(R.id.ic_selected)
        val logoImage: ImageView  = itemView.findViewById(za.co.d6.optimihome.R.id.image_logo)

    }
}
