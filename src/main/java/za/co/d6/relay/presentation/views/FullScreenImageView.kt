/*
 * Loads a remote image by URL into this view. A spinning progress drawable shows while the image
 * downloads, and the result is center-cropped with rounded corners.
 */
package za.co.d6.relay.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import za.co.d6.relay.utils.GlideApp

class FullScreenImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    var listener: View.OnClickListener? = null
    var url: String? = null
    /**
     * Stores the URL, then hands the request to Glide. A null URL skips loading, so the view keeps
     * whatever image it already shows.
     */
    fun loadUrl(url: String?) {
        this.listener = listener
        this.url = url
        if (url != null) {

            //Sets up circular progressbar as a placeholder while loading the image
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            // Glide binds the request to this view and shows the placeholder until the image
            // arrives.
            GlideApp.with(context)
                .load(url)
                .apply(RequestOptions().centerCrop().transform(RoundedCorners(10)))
                .placeholder(circularProgressDrawable)
                .into(this)
        }
    }
}
