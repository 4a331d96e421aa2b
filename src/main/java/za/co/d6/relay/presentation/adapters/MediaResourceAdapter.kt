/*
 * Binds a list of resources into a RecyclerView grid of album covers, images and video thumbnails.
 * getItemViewType maps each resource's type to one of three view-type constants, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts the
 * resource's attributes to the matching model and loads a thumbnail with Glide, with a loader
 * overlay until the load finishes and an error image if it fails. Every item shares the one click
 * listener given to the constructor, and setResources replaces the whole list and redraws every
 * row.
 */
package za.co.d6.relay.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Image
import za.co.d6.relay.domain.models.resources.AlbumResource
import za.co.d6.relay.domain.models.resources.FileResource
import za.co.d6.relay.domain.models.resources.ImageResource
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.domain.models.resources.VideoResource
import za.co.d6.relay.utils.GlideApp

class MediaResourceAdapter(private val context: Context, private var resources: List<Resource<*>>, private val listener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * IMAGE is 0, which is also what RecyclerView.Adapter returns by default from getItemViewType,
     * so unknown resource types get the image layout.
     */
    private var IMAGE = 0
    private val VIDEO = 1
    private val ALBUM = 2
    private var numColumns = 3

    /**
     * VIDEO and IMAGE share the ViewHolder class and differ only in layout; only ALBUM gets the
     * holder with the count and name fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return if (viewType == ALBUM) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_album,parent,false) as ViewGroup
            AlbumViewHolder(v)
        } else if (viewType == VIDEO) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_video_thumb,parent,false) as ViewGroup
            ViewHolder(v)
        } else { // Image
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_media_image,parent,false) as ViewGroup
            ViewHolder(v)
        }
    }

    /**
     * The branch follows resource.type, which must agree with the view type chosen for this
     * position, because each branch casts viewHolder to the holder class that onCreateViewHolder
     * built for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val resource = resources[position]

        if (resource.type == Globals.NOTICE_TYPE_ALBUM) {
            val albumResource = resource.attributes as AlbumResource
            val holder = viewHolder as AlbumViewHolder
            val loaderAnim = AnimationUtils.loadAnimation(context, R.anim.loader_image)
            holder.loader?.visibility = View.VISIBLE
            holder.loader?.startAnimation(loaderAnim)
            holder.errorImage?.visibility = View.GONE
            // The count shown is the number of preview medias plus the count of further items, so
            // 4 previews and moreCount 12 display "16".
            holder.amountText!!.text = albumResource.latestMedias.size.plus(albumResource.moreCount).toString()
            // A null album name shows as empty text, so a recycled holder does not keep the name
            // of the album it showed before.
            holder.albumName!!.text =  albumResource.albumName ?: ""
            // With no preview media there is nothing to load, so the cover is cleared, the loader
            // stopped and the tag and click listener set before returning.
            if (albumResource.latestMedias.isEmpty()) {
                GlideApp.with(context).clear(holder.image!!)
                holder.loader?.clearAnimation()
                holder.loader?.visibility = View.GONE
                holder.itemView.tag = resource
                holder.itemView.setOnClickListener(listener)
                return
            }
            // Only the first preview media becomes the cover, and its attributes must be an Image
            // or the cast throws.
            val media = albumResource.latestMedias[0]
            val image = media.attributes as Image
            // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the
            // already-cropped bitmap.
            GlideApp.with(context)
                .load(image.mediumUrl)
                .apply(RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable?> {
                    // On failure the loader animation stops but the overlay is not hidden, and the
                    // error image is shown over it.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader?.clearAnimation()
                        holder.errorImage?.visibility = View.VISIBLE
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader?.clearAnimation()
                        holder.loader?.visibility = View.GONE
                        // Returning false lets Glide still put the drawable into the view, using
                        // the cross-fade transition.
                        return false
                    }
                }).into(holder.image!!)
        }else if(resource.type == Globals.NOTICE_TYPE_IMAGE) {
            val imageResource = resource.attributes as ImageResource
            val holder = viewHolder as ViewHolder
            val loaderAnim = AnimationUtils.loadAnimation(context, R.anim.loader_image)
            holder.loader!!.visibility = View.VISIBLE
            holder.loader!!.startAnimation(loaderAnim)
            holder.errorImage!!.visibility = View.GONE
            GlideApp.with(context)
                .load(imageResource.mediumUrl)
                .apply(RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader!!.clearAnimation()
                        holder.errorImage!!.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader!!.clearAnimation()
                        holder.loader!!.visibility = View.GONE
                        return false
                    }
                })
                .into(holder.image!!)
            // For image rows this position tag is replaced by the resource itself at the end of
            // the method.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(listener)
        } else if (resource.type == Globals.NOTICE_TYPE_YOUTUBE) {
            val videoResource = resource.attributes as VideoResource
            val holder = viewHolder as ViewHolder
            val loaderAnim = AnimationUtils.loadAnimation(context, R.anim.loader_image)
            holder.loader!!.visibility = View.VISIBLE
            holder.loader!!.startAnimation(loaderAnim)
            holder.errorImage!!.visibility = View.GONE
            // Video thumbnails are center-cropped only, with no rounded corners, unlike image and
            // album covers.
            GlideApp.with(context)
                .load(videoResource.thumbnailUrl)
                .apply(RequestOptions.centerCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader!!.clearAnimation()
                        holder.errorImage!!.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.loader!!.clearAnimation()
                        holder.loader!!.visibility = View.GONE
                        return false
                    }
                })
                .into(holder.image!!)
            holder.itemView.setOnClickListener(listener)
        }
        // Every branch that does not return early reaches this point, including types that match
        // no branch, so the click listener always finds the Resource in the tag.
        viewHolder.itemView.tag = resource
        viewHolder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    /**
     * Because List is covariant, a list of Resource<FileResource> can be stored in the Resource<*>
     * field. notifyDataSetChanged rebinds every visible row rather than the changed ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setResources(resources: List<Resource<FileResource>>) {
        this.resources = resources
        notifyDataSetChanged()
    }

    // Stable id from the resource UUID, kept non-negative
    override fun getItemId(position: Int): Long {
        // Masking clears only the sign bit, so a high half with all bits set (-1) becomes
        // Long.MAX_VALUE. Two UUIDs that share their high 64 bits get the same id.
        return resources[position].id.mostSignificantBits and Long.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        val resourceType = resources[position].type
        // A type that matches none of the three constants gets super's view type, 0, which is the
        // image layout. In onBindViewHolder such a row loads nothing and only receives its tag and
        // click listener.
        return if (resourceType == Globals.NOTICE_TYPE_IMAGE) IMAGE else if (resourceType == Globals.NOTICE_TYPE_YOUTUBE) VIDEO else if (resourceType == Globals.NOTICE_TYPE_ALBUM) ALBUM else super.getItemViewType(position)
    }


    /**
     * Holds the image, loader overlay and error image views shared by the image and video layouts.
     * The views are looked up once, when the holder is created.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image = itemView.findViewById<AppCompatImageView>(com.hbb20.R.id.image)
        val loader: View? = itemView.findViewById(za.co.d6.optimihome.R.id.loader_overlay)
        val errorImage: View? = itemView.findViewById(R.id.image_placeholder)

    }

    /**
     * Has the same three views as ViewHolder plus the album's item-count and name text. The binder
     * uses safe calls on the loader and error views here, so an album layout without them still
     * binds.
     */
    inner class AlbumViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val image = itemView.findViewById<AppCompatImageView>(com.hbb20.R.id.image)
        val loader: View? = itemView.findViewById(za.co.d6.optimihome.R.id.loader_overlay)
        val errorImage: View? = itemView.findViewById(R.id.image_placeholder)
        val amountText: TextView? = itemView.findViewById(za.co.d6.optimihome.R.id.text_amount)
        val albumName: TextView? = itemView.findViewById(za.co.d6.optimihome.R.id.text_name)
    }
}
