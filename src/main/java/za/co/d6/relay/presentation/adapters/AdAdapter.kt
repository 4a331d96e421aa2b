/*
 * Base adapter that inflates ad rows and loads an ad placement into each row's ad view. Subclasses
 * call the three-argument onBindViewHolder with a zone resource id. A map from position to holder
 * records which holder last requested a placement there, so binding the same holder to the same
 * position again skips a new request. resetList clears every cached view and empties that map. The
 * context is cast to Activity when requesting a placement, so it must be one.
 */
package za.co.d6.relay.presentation.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import za.co.d6.relay.R
import za.co.d6.relay.presentation.views.CombinationAdView

abstract class AdAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var requestedZoneViews = HashMap<Int, ViewHolder>()

    init {
        requestedZoneViews = HashMap()
    }

    fun resetList() {
        requestedZoneViews.forEach {
            it.value.adyoZoneView.clearView()
        }
        requestedZoneViews = HashMap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.list_item_ad, parent, false)

        return ViewHolder(view)
    }

    fun onBindViewHolder(
        vh: RecyclerView.ViewHolder?,
        position: Int,
        zoneResourceId: Int
    ): RecyclerView.ViewHolder? {
        // The holder must be the inner ViewHolder built by onCreateViewHolder, or this cast
        // throws.
        val viewHolder = vh as ViewHolder

        val adyoZoneView = viewHolder.adyoZoneView
        adyoZoneView.tag = position

        var newVh: RecyclerView.ViewHolder? = vh

        // A placement is requested unless this position is already cached with this same holder.
        if (requestedZoneViews[position] !== viewHolder) {
            adyoZoneView.clearView()
            adyoZoneView.apply {
                clearView()
                this.requestPlacement(this@AdAdapter.context as Activity, zoneResourceId, null)
            }

            // Dropping the holder from any older position keeps one entry per holder, so a
            // recycled holder is not seen as already loaded at the position it left.
            requestedZoneViews.values.removeAll { it === viewHolder }
            requestedZoneViews[position] = viewHolder

            // Keep the cache bounded by dropping the entry for position 0
            if (requestedZoneViews.size > HASH_MAP_MAX) {
                requestedZoneViews.remove(0)
            }
        } else {
            newVh = requestedZoneViews[position]

        }



        return newVh
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var adyoZoneView: CombinationAdView = view.findViewById(R.id.adyo_zone)
    }

    companion object {
        const val HASH_MAP_MAX = 10
    }
}
