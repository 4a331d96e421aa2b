/*
 * Shows an address above a map that MapsHelper builds for the component's coordinates. Tapping the
 * view passes the latitude and longitude, as strings, to MapsHelper.navigateTo.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.widget.TextView

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.LocationComponent
import za.co.d6.relay.utils.MapsHelper

class LocationComponentView(context: Context) : ComponentView(context) {
    init {
        inflate(context, R.layout.component_location, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        component as LocationComponent
        findViewById<TextView>(R.id.text_location).text = component.address
        // addView appends, so the container gains one child for every setNotice call.
        findViewById<android.widget.FrameLayout>(R.id.container_map).addView(MapsHelper.setUpMap(context, component.latitude, component.longitude))

        // The listener is set on the whole component view rather than on the map or the text.
        setOnClickListener {
                MapsHelper.navigateTo(context, component.latitude.toString(), component.longitude.toString())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        invalidate()
    }
}
