package za.co.d6.relay.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import java.util.Locale

object MapsHelper {
    /** Opens a maps app searching for the address, from which the user asks for directions. */
    fun navigateTo(context: Context, address: String) {
        // geo:0,0 with q= searches for the address. Encoding keeps its spaces and commas inside
        // the query.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    /** Opens a maps app at the coordinates, marked, from which the user asks for directions. */
    fun navigateTo(context: Context, latitude: String, longitude: String) {
        // q repeats the coordinates so the point is marked, not just centred.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    /**
     * A small map around the coordinates with a marker on them: OpenStreetMap's embeddable map
     * page, so no maps SDK or key is needed.
     */
    fun setUpMap(context: Context, latitude: Double, longitude: Double): View {
        // 0.005 degrees each way, about 1.1 km of latitude across the map.
        val d = 0.005
        // Locale.US keeps a decimal point in the numbers. bbox is lon,lat,lon,lat, and marker is
        // lat,lon.
        val url = String.format(
            Locale.US, "https://www.openstreetmap.org/export/embed.html?bbox=%f,%f,%f,%f&layer=mapnik&marker=%f,%f",
            longitude - d, latitude - d, longitude + d, latitude + d, latitude, longitude
        )
        return WebView(context).apply {
            // 180 dp in pixels.
            minimumHeight = (180 * context.resources.displayMetrics.density).toInt()
            loadUrl(url)
        }
    }
}
