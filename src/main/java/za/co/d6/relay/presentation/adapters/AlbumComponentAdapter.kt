/*
 * Lays out a small album preview in a staggered grid, choosing each thumbnail's width from the
 * item count and its position. getItemCount records how many equal units the parent width is split
 * into, and getItemViewType maps a position to a unit count or to the full or last case.
 * onCreateViewHolder sizes each new view from that type and the parent's width on its first
 * pre-draw. onBindViewHolder loads the medium image with Glide, toggles the loader and error
 * views, and tags the row with its image attributes for the shared click listener. The last cell
 * gets a "+N" overlay when numMore is positive.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.domain.models.components.MediaComponent
import za.co.d6.relay.utils.GlideApp

class AlbumComponentAdapter(
    internal val context: Context,
    private var data: MutableList<MediaComponent>,
    internal var numMore: Int,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<AlbumComponentAdapter.ViewHolder>() {

    /**
     * Types 2 to 4 and TYPE_FULL double as widths in grid units, since the sizing code multiplies
     * the unit width by the type value; ONE_COLUMN and LAST are matched by value only.
     */
    private val TYPE_TWO_COLUMN = 2
    private val TYPE_THREE_COLUMN = 3
    private val TYPE_FOUR_COLUMN = 4
    private val TYPE_FULL = 5
    internal val TYPE_ONE_COLUMN = 1
    internal val TYPE_LAST = 6
    /**
     * The number of equal units the parent width is divided into. getItemCount rewrites it, and
     * each new view reads it when it is sized.
     */
    internal var numColumns = 5

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val media = data[position]

        val mediaUrls = if (media.type == Globals.NOTICE_TYPE_IMAGE) {
            media.attributes as ImageComponent
        } else {
            media.attributes as ImageComponent
        }

        // The loader starts and the error view is hidden on every bind, because a recycled holder
        // may still show the previous image's state.
        val loaderAnimation = AnimationUtils.loadAnimation(context, R.anim.loader_image)
        viewHolder.loader!!.visibility = View.VISIBLE
        viewHolder.loader!!.startAnimation(loaderAnimation)
        viewHolder.errorImage!!.visibility = View.GONE

        // Both listener callbacks return false, so Glide still applies its own result to the image
        // view after the overlays are updated.
        GlideApp.with(context)
            .load(mediaUrls.mediumUrl)
            .apply(RequestOptions.centerCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the spinner stops but the loader stays visible while the error
                    // placeholder is shown.
                    viewHolder.loader!!.clearAnimation()
                    viewHolder.errorImage!!.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    viewHolder.loader!!.clearAnimation()
                    viewHolder.loader!!.visibility = View.GONE
                    return false
                }
            })
            .into(viewHolder.image!!)

        // The click listener is shared by all rows, so the image attributes travel in the clicked
        // view's tag.
        viewHolder.itemView.tag = mediaUrls
        viewHolder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        // Exactly two items use six units, so each item, typed as three units, fills half the
        // width; every other count uses five.
        numColumns = if (data.size == 2) 6 else 5
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // Takes the id's upper 64 bits and clears the sign bit, so the result is never negative. A
        // null id throws here.
        return data[position].id!!.mostSignificantBits and Long.MAX_VALUE
    }

    fun setContacts(mediaList: MutableList<MediaComponent>) {
        data = mediaList
        notifyDataSetChanged()
    }

    // The view type is the number of grid units the item spans, or FULL / LAST
    override fun getItemViewType(position: Int): Int {
        val parity = data.size % 2

        // Branches match in order, so positions 0 and 1 take precedence over the last-position
        // case. With 3 items the types are FOUR_COLUMN, ONE_COLUMN, LAST; with 2 items both are
        // THREE_COLUMN and neither is LAST; with 1 item the only type is FULL.
        when (position) {
            0 ->
                return when (data.size) {
                    1 -> TYPE_FULL
                    3 -> TYPE_FOUR_COLUMN
                    2, 5 -> TYPE_THREE_COLUMN
                    4, 6, 7 -> TYPE_TWO_COLUMN
                    else -> TYPE_ONE_COLUMN
                }

            1 ->
                return when (data.size) {
                    // For a size of 4 the parity is always 0, so this branch yields TWO_COLUMN.
                    4 -> if (parity == 0) TYPE_TWO_COLUMN else TYPE_ONE_COLUMN
                    2 -> TYPE_THREE_COLUMN
                    else -> TYPE_ONE_COLUMN
                }

            data.size - 1 ->
                return TYPE_LAST

            else ->
                return TYPE_ONE_COLUMN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.grid_item_media_thumb, parent, false) as ViewGroup

        // Sizing waits for the first pre-draw so that parent.width is known. The listener removes
        // itself afterwards, so it runs once per created view, and that view keeps the viewType
        // given here.
        itemView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val lp = itemView.layoutParams
                if (lp is StaggeredGridLayoutManager.LayoutParams) {
                    // Example: a 500-pixel-wide parent with five units gives a dimen of 100 and a
                    // parent 200 high.
                    val dimen = (parent.width / numColumns)

                    // make the parent twice the height of a single item
                    parent.layoutParams.height = dimen * 2

                    val columnLp = lp
                    if (viewType == TYPE_ONE_COLUMN) {
                        columnLp.isFullSpan = false
                        columnLp.width = dimen
                        columnLp.height = dimen

                    } else if (viewType == TYPE_LAST) {
                        columnLp.isFullSpan = false
                        columnLp.width = dimen
                        columnLp.height = dimen
                        // The "+N" overlay is added only when the view is first drawn, using
                        // numMore as it is at that moment.
                        if (numMore > 0) {
                            val moreView =
                                LayoutInflater.from(context).inflate(
                                    R.layout.grid_item_media_more_overlay,
                                    parent,
                                    false
                                )
                            val txtMore = moreView.findViewById<TextView>(R.id.text_more)
                            txtMore.text = "+$numMore"

                            itemView.addView(moreView)
                        }
                    } else {
                        // Multi-unit and FULL types take a full-span row but are only as wide as
                        // their unit count; for example, TYPE_FOUR_COLUMN with a dimen of 100 is
                        // 400 wide.
                        columnLp.isFullSpan = true
                        columnLp.width = dimen * viewType
                    }
                    itemView.layoutParams = columnLp

                    val layoutManager = (parent as RecyclerView).layoutManager as StaggeredGridLayoutManager?
                    layoutManager?.let {
                        // The span flags changed after layout began, so the manager is told to
                        // recompute its span assignments.
                        it.invalidateSpanAssignments()
                    }
                }

                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        return ViewHolder(itemView)
    }

    /**
     * The views are looked up as nullable, but binding dereferences them with !!, so the item
     * layout must contain all three ids.
     */
    inner class ViewHolder(listItemView: View) : RecyclerView.ViewHolder(listItemView) {

        val image: AppCompatImageView? = itemView.findViewById(R.id.image)
        val loader: CardView? = itemView.findViewById(R.id.loader_overlay)
        val errorImage: View? = itemView.findViewById(R.id.image_placeholder)

    }

}
