/*
 * Builds an album preview: a row of up to three rounded image thumbnails loaded with Glide, plus a
 * "+N" label when the album has more images. getLayout records the index and picks a layout branch
 * from layoutMode. It adds every child straight to this chip and returns the chip. In the
 * cascading branch each thumbnail resizes itself once, on its first layout with a real height, and
 * then reloads its image at that size.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.utils.GlideApp

/**
 * numMore only feeds the label's number. Whether the label is shown depends on the list size, not
 * on numMore.
 */
class AlbumChip(context: Context, component: List<ImageComponent>, val numMore: Int) : PreviewChip(context, component) {

    override val priority: Int?
        get() = null

    /**
     * The setter discards assignments, so the getter always yields the expanded constant.
     */
    override var layoutMode: String
        get() = Globals.PREVIEW_CHIP_LAYOUT_EXPANDED
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {
        setIndex(index)
        val comp = component as List<ImageComponent>
        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_EXPANDED) {
            // Create layout with rounded corners
            var i = 0
            for (img in comp) {
                // Stops after three thumbnails. Any further images appear only as the count in the
                // more label.
                if (i == 3) break
                // The view is inflated with a null root, so it has no layout params until addView
                // below gives it this chip's defaults.
                val layout = inflate(context, R.layout.widget_part_image, null)
                val requestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10))
                GlideApp.with(context)
                    .load(img.thumbnailUrl)
                    .apply(requestOptions)
                    .error(R.drawable.ic_broken_image)
                    .into(layout.findViewById<ImageView>(R.id.image_thumb))
                this.addView(layout)
                // This runs after addView because only then are the params set. The cast needs
                // this chip to hand out LinearLayout params. Each thumbnail gets a 3 dp left
                // margin.
                val params = (layout.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(convertDpToPx(3f).toInt(), 0, 0, 0)
                }
                layout.layoutParams = params
                i++
            }
        } else {
            // Create layout with max 3 images cascading
            val layContainer = FrameLayout(context)
            this.addView(layContainer)
            // Add image views
            var i = 0
            for (img in comp) {
                if (i == 3) break
                // Create new image view
                val layout = inflate(context, R.layout.widget_part_image, null)
                val container = layout.findViewById<CoordinatorLayout>(R.id.container)
                // The index is stored as the tag because the listener captures the loop's var i,
                // which would hold its final value by the time layout runs.
                container.tag = i
                container.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {

                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Layout passes where the view is still zero tall are ignored, so the size
                        // is only worked out from a real height.
                        if (v != null && v.height > 0) {
                            val tag = v.tag as Int
                            val params = v.layoutParams
                            // The size shrinks by 10 px per place from the end, using the full
                            // list size. With 3 images and a height of 100, tag 0 gives 70 and tag
                            // 2 gives 90. With 5 images, tag 0 gives 50.
                            val width = v.height - (10 * (comp.size - tag))
                            params.width = width
                            params.height = width
                            v.layoutParams = params
                            // Reload the thumbnail at the new size
                            Glide.with(context).clear(v.findViewById<ImageView>(R.id.image_thumb))
                            Glide.with(context)
                                .load(img.thumbnailUrl)
                                .error(R.drawable.ic_broken_image)
                                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10)))
                                .into(v.findViewById<ImageView>(R.id.image_thumb))
                            // Setting layoutParams above triggers another layout. Removing the
                            // listener stops it from shrinking the view again on every pass.
                            v.removeOnLayoutChangeListener(this)
                        }
                    }
                })
                layContainer.addView(layout)
                // Set margin
                if(i != 2) {
                    val params = (layout.layoutParams as FrameLayout.LayoutParams).apply {
                        // The first two layers get right margins of 15 dp and 10 dp, which offsets
                        // them to form the cascade. The third keeps its default params.
                        setMargins(0, 0, convertDpToPx((3 - i) * 5f).toInt(), 0)
                    }
                    layout.layoutParams = params
                }
                ++i
            }
        }
        // Add more label
        if (comp.size > 3) {
            val layout = inflate(context, R.layout.widget_part_more, null)
            layout.findViewById<TextView>(R.id.text_more).apply {
                // For example, with numMore at 7 the label reads "+4".
                text = "+" + (numMore - 3)
            }
            addView(layout)
        }
        return this
    }

    /**
     * Convert a dp value to px
     */
    private fun convertDpToPx(dp: Float): Float {
        // Scales by the display density. For example, 3 dp on a screen with density 2.0 gives 6
        // px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

}
