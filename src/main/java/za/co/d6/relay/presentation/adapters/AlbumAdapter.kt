/*
 * Shows media items as a grid of images, loading each item's medium-size URL with Glide. While an
 * image loads, a loader overlay animates. On failure a placeholder is shown, and on success the
 * loader is hidden. Each row's position is stored in its tag, and one shared click listener is set
 * on every row. setMediaItems and setNumColumns replace state and rebind all rows through
 * notifyDataSetChanged.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Image
import za.co.d6.relay.domain.models.Media
import za.co.d6.relay.utils.GlideApp

class AlbumAdapter constructor(
    private val context: Context,
    private var data: MutableList<Media>,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    private var numColumns = 3

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val media = data[position]
        // Both branches cast to Image, so attributes must be an Image whatever the media type, or
        // the bind throws ClassCastException.
        val image = if (media.type == Globals.NOTICE_TYPE_IMAGE) media.attributes as Image else media.attributes as Image

        val loaderAnimation =
            AnimationUtils.loadAnimation(
                context,
                R.anim.loader_image
            )

        // Holders are recycled, so the loader is shown and the error placeholder hidden on every
        // bind to clear state left by a previous item.
        viewHolder.loader.visibility = View.VISIBLE
        viewHolder.loader.startAnimation(loaderAnimation)
        viewHolder.errorImage.visibility = View.GONE

        val highlightImg = image.mediumUrl
        GlideApp.with(context)
            .load(highlightImg)
            .apply(RequestOptions.centerCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    viewHolder.loader.clearAnimation()
                    viewHolder.errorImage.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    viewHolder.loader.clearAnimation()
                    viewHolder.loader.visibility = View.GONE
                    // Returning false lets Glide set the drawable on the image view itself, with
                    // the cross-fade.
                    return false
                }
            })
            .into(viewHolder.image)


        // The shared listener can read this tag to learn which position was tapped.
        viewHolder.itemView.tag = position
        viewHolder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // Keeps the high 64 bits of the UUID and masks off the sign bit, so the id is never
        // negative. For example, high bits of -1 (all ones) give Long.MAX_VALUE.
        return data[position].id.mostSignificantBits and Long.MAX_VALUE
    }

    fun setMediaItems(mediaList: MutableList<Media>) {
        // The caller's list itself is kept, not a copy, so later changes to it show up on the next
        // bind.
        this.data = mediaList

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView: ViewGroup
        val viewHolder: ViewHolder

        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        itemView = inflater.inflate(R.layout.grid_item_media_image, parent, false) as ViewGroup
        viewHolder = ViewHolder(itemView)
        return viewHolder
    }

    fun setNumColumns(numColumns: Int) {
        this.numColumns = numColumns
        notifyDataSetChanged()
    }

    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {
        val image = itemView.findViewById<AppCompatImageView>(R.id.image)
        val loader: View = itemView.findViewById(R.id.loader_overlay)
        val errorImage: View = itemView.findViewById(R.id.image_placeholder)
    }
}
