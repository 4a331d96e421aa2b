/*
 * Shows an image loaded from its medium URL and cropped to fill the view, and passes taps to two
 * optional listeners. The viewed event is sent at most once per setNotice call, because the record
 * listener clears itself after it fires. onViewListener runs on every tap.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.widget.ImageView

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.presentation.views.FullScreenImageView

class ImageComponentView(context: Context) : ComponentView(context) {
    var onRecordActionListener: OnClickListener? = null
    var onViewListener: OnClickListener? = null
    /**
     * Copied into the image's tag only inside setNotice, so it must be set before that call.
     * Changing it afterwards leaves the tag as it was.
     */
    var position: Int = 0
    init {
        inflate(context, R.layout.component_image, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        component as ImageComponent

        onRecordActionListener = OnClickListener {
            actionListener?.onComponentActioned(Globals.NOTICE_IMAGE_VIEWED, componentId)
            // Once this is cleared, later taps skip the record step, because it is called with ?.
            // below. The next setNotice call creates a new one.
            onRecordActionListener = null
        }

        findViewById<FullScreenImageView>(R.id.image).scaleType = ImageView.ScaleType.CENTER_CROP
        findViewById<FullScreenImageView>(R.id.image).loadUrl(component.mediumUrl)
        findViewById<FullScreenImageView>(R.id.image).tag = position  //sets position so index can be fetched
		// On each tap the record listener runs before onViewListener. Both get the image view,
		// whose tag holds position.
		findViewById<FullScreenImageView>(R.id.image).setOnClickListener { view ->
            onRecordActionListener?.onClick(view)
			onViewListener?.onClick(view)
        }

    }

}
