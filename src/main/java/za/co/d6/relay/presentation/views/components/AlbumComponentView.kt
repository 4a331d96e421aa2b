/*
 * Shows an album component as an optional title above a horizontal two-row grid of recent media,
 * built by the album adapter. Tapping the grid's more action or the whole view navigates to the
 * album screen for this component's id. setNotice must run before either tap can work, because it
 * installs both handlers.
 */
package za.co.d6.relay.presentation.views.components

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.domain.models.components.AlbumComponent
import za.co.d6.relay.presentation.adapters.AlbumComponentAdapter
import za.co.d6.relay.presentation.fragments.ViewNoticeFragmentDirections

class AlbumComponentView(context: Context) : ComponentView(context) {
    var onViewListener: View.OnClickListener? = null
    var onRecordActionListener: View.OnClickListener? = null

    init {
        inflate(context, R.layout.component_album, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        // Throws ClassCastException if the component is not an AlbumComponent.
        val albumComponent = component as AlbumComponent

        // With no album name the title is GONE, so the grid moves up into its space.
        if (albumComponent.albumName != null) {
            findViewById<TextView>(R.id.text_album_name).text = albumComponent.albumName
            findViewById<TextView>(R.id.text_album_name).visibility = View.VISIBLE
        } else{
            findViewById<TextView>(R.id.text_album_name).visibility = View.GONE
        }

        //Setup grid component album
        findViewById<RecyclerView>(R.id.grid_album).layoutManager = (StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL))
        // The adapter receives a mutable copy of the latest media, plus moreCount for items not
        // shown.
        findViewById<RecyclerView>(R.id.grid_album).adapter = AlbumComponentAdapter(
            context,
            albumComponent.latestMedias.toMutableList(),
            albumComponent.moreCount,
            View.OnClickListener {
                val direction = ViewNoticeFragmentDirections.actionViewNoticeFragmentViewAlbumFragment(componentId)
                // Needs an Activity context, since the cast fails for any other Context.
                Navigation.findNavController(context as Activity, za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(direction, RelayApplication.navOptions)
            }
        )

        // The whole view opens the same album screen as the adapter's handler.
        setOnClickListener {
            val direction = ViewNoticeFragmentDirections.actionViewNoticeFragmentViewAlbumFragment(componentId)
            Navigation.findNavController(context as Activity, za.co.d6.optimihome.R.id.nav_host_drawer_fragment).navigate(direction, RelayApplication.navOptions)

        }


    }

}
