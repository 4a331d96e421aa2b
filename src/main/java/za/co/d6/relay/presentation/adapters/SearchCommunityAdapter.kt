/*
 * Lists communities as selectable rows with a checkbox, a name, an image and a lock icon for
 * invite-only communities. Each row's checked state comes from selectedCommunityIds when it is
 * bound. Each tap reports the requested state to OnSelectListener before possibly toggling the
 * box. Callers replace the data through setCommunities and setSelectedCommunityIds, and each call
 * rebinds every row.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Community

class SearchCommunityAdapter(private val context: Context, private var communities: List<Community>, private val listener: OnSelectListener) : RecyclerView.Adapter<SearchCommunityAdapter.ViewHolder>() {

    /**
     * Only read during binding, and taps never change it, so a toggle shown in a checkbox is reset
     * on the next rebind unless the caller passes updated ids.
     */
    private var selectedCommunityIds: List<UUID> = mutableListOf<UUID>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        val contactView = inflater.inflate(R.layout.list_item_community_selection, parent, false)

        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val community = this.communities[position]

        viewHolder.checkBox.isChecked = selectedCommunityIds.contains(community.id)

        viewHolder.nameText.text = community.name

        Glide.with(this.context).load(community.image).into(viewHolder.communityImage)

        viewHolder.checkBox.tag = community
        viewHolder.checkBox.visibility = View.VISIBLE

        viewHolder.itemView.setOnClickListener {
            // The listener gets the opposite of the current box state, which is the state the tap
            // asks for, before the box changes.
            this.listener.onSelect(community, !viewHolder.checkBox.isChecked)

            // The box only flips for subscribed or open communities. For an unsubscribed
            // invite-only community the listener is told checked = true while the box stays
            // unchecked.
            if (community.isSubscribed || !community.inviteOnly)
                viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked
        }

        if(community.inviteOnly)
            // The lock icon marks invite-only communities, whose boxes do not toggle on tap unless
            // the user is subscribed.
            viewHolder.icLock.visibility = View.VISIBLE
        else
            viewHolder.icLock.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return this.communities.size
    }

    override fun getItemId(position: Int): Long {
        // Same sign-bit mask as the notice adapter: a non-negative value built from the id's upper
        // 64 bits.
        return this.communities[position].id.mostSignificantBits and Long.MAX_VALUE
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val nameText: TextView = itemView.findViewById(R.id.text_community_name)

        val communityImage: ImageView = itemView.findViewById(R.id.image_community)

        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)

        val icLock: View = itemView.findViewById(R.id.ic_lock)
    }

    interface OnSelectListener {
        fun onSelect(community: Community, checked: Boolean)
    }

    fun setCommunities(communities: List<Community>) {
        this.communities = communities

        notifyDataSetChanged()
    }

    fun setSelectedCommunityIds(ids: List<UUID>) {
        this.selectedCommunityIds = ids

        notifyDataSetChanged()
    }
}
