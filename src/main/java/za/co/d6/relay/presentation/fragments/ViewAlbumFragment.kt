/*
 * Loads an album by the UUID in its albumId argument and shows the album's media in a three-column
 * grid; tapping a cell opens the full-screen viewer at that cell. The fragment-scoped
 * AlbumViewModel holds the album and its errors. The activity-shared NoticeViewModel records that
 * the album was opened. The activity-shared FullScreenViewModel is filled with the image list
 * before navigation, so the viewer reads the same list.
 */
package za.co.d6.relay.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.databinding.FragmentViewAlbumBinding
import za.co.d6.relay.domain.models.Image
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.AlbumAdapter
import za.co.d6.relay.viewModels.AlbumViewModel
import za.co.d6.relay.viewModels.FullScreenViewModel
import za.co.d6.relay.viewModels.ImageObj
import za.co.d6.relay.viewModels.NoticeViewModel

/**
 * The media of an album in a grid; tapping one opens the full-screen viewer on it.
 */
class ViewAlbumFragment : BaseFragment() {

    private val viewModel: AlbumViewModel by viewModel()
    private val noticeViewModel: NoticeViewModel by sharedViewModel()
    private val fullScreenViewModel: FullScreenViewModel by sharedViewModel()
    private lateinit var binding: FragmentViewAlbumBinding

    /**
     * The open is recorded only on first creation, not when the fragment is restored with saved
     * state, so a rotation does not record it twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The album id is the id of the notice's album component
        if (savedInstanceState == null) noticeViewModel.recordComponentAction(Globals.NOTICE_ALBUM_OPENED, albumId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gridAlbum.layoutManager = GridLayoutManager(requireContext(), 3)

        viewModel.album.observe(viewLifecycleOwner) { album ->
            if (album == null) return@observe
            // Every media's attributes must be an Image, or this cast throws; the list is built
            // once per album emission and is shared by all cell clicks.
            val images = album.medias.map { it.attributes as Image }
            binding.gridAlbum.adapter = AlbumAdapter(requireContext(), album.medias.toMutableList(), View.OnClickListener {
                // Each ImageObj gets the url, the part after the url's last '/' as its name (a url
                // ending in /b.jpg gives b.jpg; a url with no '/' gives the whole url) and the
                // sharing flag.
                fullScreenViewModel.list.value = images.map { image -> ImageObj(image.url, image.url.substringAfterLast('/'), image.sharingDownloadingEnabled) }
                // The clicked view's tag must be its Int position, which indexes into items.
                findNavController().navigate(
                    R.id.fullscreenImageFragment,
                    bundleOf("position" to it.tag as Int, "items" to images.map { image -> image.url }.toTypedArray())
                )
            })
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                (activity as AppActivity).showGeneralMessage(message)
                // Cleared after showing, so a recreated view does not show the same message again.
                viewModel.errorMessage.value = null
            }
        }

        // The view model outlives the view, so a recreated view reuses the loaded album instead of
        // fetching it again.
        if (viewModel.album.value == null) viewModel.getAlbum(albumId())
    }

    /**
     * Throws if the arguments are missing or if albumId is not a UUID.
     */
    private fun albumId() = requireArguments().getSerializable("albumId") as UUID
}
