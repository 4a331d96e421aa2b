package za.co.d6.relay.presentation.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import za.co.d6.relay.utils.AdHelper
import za.co.zentenor.android.listeners.PlacementRequestListener
import za.co.zentenor.android.requests.PlacementRequestParams
import za.co.zentenor.android.views.AdyoZoneView

/**
 * An ad place: holds the ad network's zone view and asks it for a placement of the zone named by
 * an array resource, with the keywords of the community the app is filtered on.
 */
class CombinationAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val zoneView = AdyoZoneView(context)
    private var adType: String = AdHelper.AD_TYPE_BANNER

    init {
        // The zone view fills the width and takes the height of the ad it shows.
        addView(zoneView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdType(type: String) {
        adType = type
    }

    /**
     * zoneArrayRes is an int array of zone ids, read by getZoneId. The keywords follow the filter
     * community at call time, so set the filter before asking. listener may be null.
     */
    fun requestPlacement(activity: Activity, zoneArrayRes: Int, listener: PlacementRequestListener?) {
        val params = PlacementRequestParams(
            activity,
            AdHelper.getNetworkId(activity),
            AdHelper.getZoneId(activity, zoneArrayRes),
            AdHelper.getUserId(activity),
            AdHelper.getKeywords().toTypedArray(),
            null,
            null,
            null
        )
        zoneView.requestPlacement(activity, params, listener)
    }

    fun clearView() {
        zoneView.clearView()
    }
}
