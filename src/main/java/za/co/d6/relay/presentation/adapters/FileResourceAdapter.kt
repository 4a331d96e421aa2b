/*
 * Shows file resources as list rows built through a data-binding layout, one row per
 * `Resource<FileResource>`. Each row shows the file's size, its notice title, a type icon picked
 * from the mime type, up to two category tags with a "+N" badge for the rest, and an optional
 * community logo loaded with Glide. The row's root view carries its `Resource` in `tag` and shares
 * one click listener, so the listener reads the tag to know which item was tapped. `setResources`
 * swaps the whole list and redraws every row.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import za.co.d6.fileopener.FileIconManager
import za.co.d6.relay.R
import za.co.d6.relay.databinding.ListItemResourceFileBinding
import za.co.d6.relay.domain.models.resources.FileResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.utils.DpPxHelper
import za.co.d6.relay.utils.FileHelper

class FileResourceAdapter(
    private val context: Context,
    private var resources: List<Resource<FileResource>>,
    private val listener: View.OnClickListener) :
    RecyclerView.Adapter<FileResourceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView adds the row to the
        // parent itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: ListItemResourceFileBinding = ListItemResourceFileBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val resource = resources[position]
        val file = resources[position].attributes

        viewHolder.binding.resource = file
        viewHolder.textSize.text = FileHelper.humanReadableByteCountSI(file.bytes)
        viewHolder.titleText.text = resource.noticeTitle
        viewHolder.fileTypeImage.setImageResource(FileIconManager.getFileIcon(file.mimeType))

        // Rows are recycled, so tags from the previous resource must be removed before new ones
        // are added.
        viewHolder.categoryContainer.removeAllViews()
        if(file.categories.isNotEmpty()) {
            // This caps the tags at two. For example, with 5 categories, two tags are added here
            // and the badge below reads "+3".
            val max = if(file.categories.size > 2) 2 else file.categories.size

            file.categories.subList(0, max).map {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.widget_resource_catgeory, null)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 0, DpPxHelper.dpToPx(context, 5.0F), 0)
                view.layoutParams = layoutParams
                view.findViewById<TextView>(com.hbb20.R.id.text).text = it.name
                viewHolder.categoryContainer.addView(view)
            }

            if(file.categories.size > 2) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.widget_part_more, null)
                view.findViewById<TextView>(za.co.d6.optimihome.R.id.text_more).text = "+${file.categories.size - 2}"
                viewHolder.categoryContainer.addView(view)
            }
        }

        // With no community image any previous image or pending load is cleared, so a recycled row
        // does not show another resource's logo.
        if(resource.communityImage != null) {
            Glide.with(context).load(resource.communityImage).into(viewHolder.communityImage)
        } else {
            Glide.with(context).clear(viewHolder.communityImage)
        }

        // The click listener gets no position, so it reads the `Resource` back from this tag.
        viewHolder.view.tag = resource
        viewHolder.view.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    /**
     * This replaces the list by reference and refreshes every row, with no diffing.
     */
    fun setResources(_resources: List<Resource<FileResource>>) {
        this.resources = _resources
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // This uses the upper 64 bits of the id and masks off the sign bit, so the result is never
        // negative.
        return resources[position].id.mostSignificantBits and Long.MAX_VALUE
    }

    /**
     * The views are looked up once per holder, so binding a recycled row does not search the view
     * tree again.
     */
    inner class ViewHolder(val binding: ListItemResourceFileBinding) : RecyclerView.ViewHolder(binding.root) {
        val view: View = binding.root
        val textSize: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_size)
        val titleText: TextView = itemView.findViewById(za.co.d6.optimihome.R.id.text_title)
        val fileTypeImage: ImageView = itemView.findViewById(za.co.d6.optimihome.R.id.image_file_type)
        val communityImage: ImageView = itemView.findViewById(R.id.image_community_logo)
        val categoryContainer: LinearLayout = itemView.findViewById(R.id.container_categories)
    }
}
