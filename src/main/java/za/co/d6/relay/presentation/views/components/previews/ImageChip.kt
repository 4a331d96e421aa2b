/*
 * Builds an image preview: a row of up to three rounded thumbnails loaded with Glide, plus a "+N"
 * label when there are more images. getLayout records the index, picks a branch from layoutMode,
 * adds children directly to this chip and returns it. In the cascading branch each thumbnail
 * resizes itself once on its first real layout and reloads its image at that size. Unlike the
 * album variant, the label depends on numItems rather than on the list size.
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
 * numItems is the total image count. It decides whether the label appears and what number it
 * shows, independent of how many thumbnails are passed in.
 */
class ImageChip(context: Context, component: List<ImageComponent>, val numItems: Int) : PreviewChip(context, component) {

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
        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_EXPANDED) {
            // Create layout with rounded corners
            var i = 0
            // The local val shadows the inherited component, so the loop and the listener below
            // read the cast list.
            val component = component as List<ImageComponent>
            for (img in component) {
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
            val component = component as List<ImageComponent>
            var i = 0
            for (img in component) {
                if (i == 3) break
                // Create new image view
                val layout = inflate(context, R.layout.widget_part_image, null)
                val container = layout.findViewById<CoordinatorLayout>(R.id.container)
                // The index is stored as the tag because the listener captures the loop's var i,
                // which would hold its final value by the time layout runs.
                container.tag = i
                container.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {

                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        if (v != null && v.height > 0) {
                            val tag = v.tag as Int
                            val params = v.layoutParams
                            // The size shrinks by 10 px per place from the end, using the full
                            // list size. With 3 images and a height of 120, tag 0 gives 90, tag 1
                            // gives 100 and tag 2 gives 110.
                            val width = v.height - (10 * (component.size - tag))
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
        if (numItems > 3) {
            val layout = inflate(context, R.layout.widget_part_more, null)
            layout.findViewById<TextView>(R.id.text_more).apply {
                // For example, with numItems at 8 the label reads "+5". Exactly three or fewer
                // shows no label.
                text = "+" + (numItems - 3)
            }
            addView(layout)
        }
        return this
    }

    /**
     * Convert a dp value to px
     */
    private fun convertDpToPx(dp: Float): Float {
        // Scales by the display density. For example, 3 dp on a screen with density 3.0 gives 9
        // px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

}
