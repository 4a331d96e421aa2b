/*
 * Feeds a list of image URLs to an AdapterView, showing one center-cropped picture with rounded
 * corners per position. getView reuses a supplied convertView when there is one, reaching its
 * child views through the ViewHolder stored in the view's tag; otherwise it inflates a new item
 * and attaches a fresh holder. Each call resets the loader and error overlays, then starts a Glide
 * load whose listener hides or keeps the loader depending on whether the request succeeds or
 * fails.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import za.co.d6.relay.R
import za.co.d6.relay.utils.GlideApp

class AlbumStackAdapter : BaseAdapter {
    val context: Context
    private val inflater: LayoutInflater
    private val urls: List<String>

    /**
     * The inflater is created once here and reused for every new item view.
     */
    constructor(context: Context, urls: List<String>) : super() {
        this.context = context
        this.urls = urls
        this.inflater = LayoutInflater.from(context)

    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun getItem(position: Int): Any {
        return urls[position]
    }

    /**
     * Item ids are just positions, so an item's id changes if its place in the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View

        // A null convertView leaves nothing to recycle, so the layout is inflated and its lookups
        // are cached in a new holder; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            view = inflater.inflate(R.layout.stack_item_image, parent, false)

            holder = ViewHolder()
            holder.setImage(view.findViewById(R.id.image))
            holder.setLoader(view.findViewById(R.id.loader_overlay))
            holder.setErrorImage(view.findViewById(R.id.image_placeholder))

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // The overlays are reset on every call because a recycled view may still show the result
        // of its previous URL. Each step is guarded because the holder's views may be null.
        val loaderAnimation = AnimationUtils.loadAnimation(context, R.anim.loader_image)
        if (holder.getLoader() != null)
            holder.getLoader()!!.visibility = View.VISIBLE
        if (holder.getLoader() != null)
            holder.getLoader()!!.startAnimation(loaderAnimation)
        if (holder.getErrorImage() != null)
            holder.getErrorImage()!!.visibility = View.GONE

        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the already
        // cropped image, with the radius given in pixels.
        GlideApp.with(context)
            .load(urls[position])
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the spinner stops and the placeholder appears, while the loader
                    // itself stays visible.
                    if (holder.getLoader() != null)
                        holder.getLoader()!!.clearAnimation()
                    if (holder.getErrorImage() != null)
                        holder.getErrorImage()!!.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still place the drawable into the image view.
                    if (holder.getLoader() != null)
                        holder.getLoader()!!.clearAnimation()
                    if (holder.getLoader() != null)
                        holder.getLoader()!!.visibility = View.GONE
                    return false
                }
            })
            .into(holder.getImage()!!)

        return view
    }

    /**
     * Holds the three child views found when the item was inflated. Only the image is dereferenced
     * without a guard, so the layout must contain it.
     */
    inner class ViewHolder {
        private var image: ImageView? = null
        private var loader: View? = null
        private var errorImage: View? = null

        fun getImage(): ImageView? {
            return image
        }

        fun setImage(image: ImageView?) {
            this.image = image
        }

        fun getLoader(): View? {
            return loader
        }

        fun setLoader(loader: View?) {
            this.loader = loader
        }

        fun getErrorImage(): View? {
            return errorImage
        }

        fun setErrorImage(errorImage: View?) {
            this.errorImage = errorImage
        }
    }
}
