package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Community

/**
 * Spinner adapter showing each community's name and image.
 */
class CommunitySpinnerAdapter(val context: Context, var dataSource: List<Community>) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Holds the two child views so findViewById runs once per inflated row; it is kept in the
     * row's tag.
     */
    private class ItemHolder(row: View?) {
        val label: TextView = row!!.findViewById(R.id.text1)
        val image: ImageView = row!!.findViewById(com.hbb20.R.id.image)
    }

    /**
     * Builds each row of the open dropdown list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.spinner_item_image_selected, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // Both view methods tag their rows with an ItemHolder, so a recycled view's tag can be
            // cast back.
            holder = convertView.tag as ItemHolder
        }
        holder.label.text = dataSource[position].name
        Glide.with(context).load(dataSource[position].image).into(holder.image)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // View of the *selected* item in the spinner
        val view: View
        val holder: ItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.spinner_item_image_dropdown, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }
        holder.label.text = dataSource[position].name
        Glide.with(context).load(dataSource[position].image).into(holder.image)
        return view
    }

    override fun getItem(position: Int): Any {
        // Get the data item associated with the specified position in the data set.
        return dataSource[position]
    }

    /**
     * Ids are positions, so they are not stable when dataSource is replaced.
     */
    override fun getItemId(position: Int): Long {
        // Get the row id associated with the specified position in the list.
        return position.toLong()
    }

    override fun getCount(): Int {
        // Get the number of items in the data set represented by this Adapter.
        return dataSource.size
    }
}
