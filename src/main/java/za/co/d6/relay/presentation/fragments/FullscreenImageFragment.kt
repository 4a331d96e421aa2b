/*
 * Shows a swipeable, zoomable full-screen gallery of the images held in a shared view model's
 * list, with an overlay bar that offers save and share. The gallery starts at a position taken
 * from the fragment arguments. The current index pos is the shared state: the viewer's change
 * listener updates it, and both the menu handler and checkSavedStatus read the list item at that
 * index. Saving runs on a background thread through ImageHelper and then registers a
 * download-complete receiver once; that receiver shows a completion message and refreshes the
 * menu, and onDestroy unregisters it. Sharing hands off to ImageHelper with a listener that only
 * reports failure.
 */
package za.co.d6.relay.presentation.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.utils.GlideApp
import za.co.d6.relay.utils.ImageHelper
import za.co.d6.relay.viewModels.FullScreenViewModel
import za.co.d6.relay.viewModels.ImageObj

class FullscreenImageFragment : ResponsiveBottomSheetDialogFragment() {

  /**
   * Inflated once with no parent and handed to the image viewer as its overlay; Snackbars are
   * anchored to it, so it must exist before any menu callback or checkSavedStatus runs.
   */
  private lateinit var overlayView: View
  /**
   * Holds the latest Snackbar so that a later message can dismiss it before showing its own.
   */
  private var bar: Snackbar? = null
  private val viewModel: FullScreenViewModel by sharedViewModel()
  /**
   * Index into viewModel.list of the image on screen; it is set from the arguments, then kept in
   * step by the viewer's image change listener.
   */
  private var pos = 0
  /**
   * Stops the same receiver being registered twice when several saves finish, and lets onDestroy
   * unregister only when a receiver is registered.
   */
  private var receiverRegistered = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.activity_full_screen_image, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // A missing position makes the cast throw, so callers must supply it.
    val args = arguments?.getSerializable("position")
    pos = args as Int
    overlayView =
      LayoutInflater.from(requireContext()).inflate(R.layout.overlay_share_save, null, false)

    // Sets the save and on-device menu items for the starting image before the viewer appears; it
    // needs overlayView, which is why it follows the inflate.
    checkSavedStatus()

    overlayView.findViewById<BottomAppBar>(R.id.bottomAppBar)
      .setOnMenuItemClickListener {
        // The item is looked up at click time, so the action applies to whichever image the user
        // has swiped to.
        val obj = (viewModel.list.value ?: emptyList())[pos]

        when (it.itemId) {
          R.id.action_save -> {
            if (obj.sharingDownloadingEnabled) {
              // The save item is hidden at once so a second tap cannot start a duplicate download;
              // checkSavedStatus recomputes its visibility when the completion broadcast arrives.
              overlayView.findViewById<BottomAppBar>(R.id.bottomAppBar)
                .menu
                .findItem(R.id.action_save)
                .setVisible(false)

              requireActivity().runOnUiThread {
                bar = Snackbar.make(overlayView, getString(R.string.starting_download), Snackbar.LENGTH_SHORT)
                bar?.show()
              }
              // The save runs off the main thread because it can do I/O; every view change it
              // triggers is posted back with runOnUiThread.
              Thread {
                try {
                  ImageHelper.saveImage(
                    requireActivity().application,
                    obj.url,
                    obj.fileName
                  )

                  // Completion is reported through the download manager broadcast
                  requireActivity().runOnUiThread {
                    // isAdded is checked because the fragment may have been detached while the
                    // thread ran, and the flag keeps a single receiver across repeated saves.
                    if (isAdded && !receiverRegistered) {
                      requireActivity().registerReceiver(
                        attachmentDownloadCompleteReceive,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                      )
                      receiverRegistered = true
                    }
                  }
                } catch (e: IOException) {
                  e.printStackTrace()

                  requireActivity().runOnUiThread {
                    bar?.dismiss()
                    bar =
                      Snackbar.make(overlayView, getString(R.string.download_failed), Snackbar.LENGTH_SHORT)
                    bar?.show()
                  }
                }
              }.start()
            } else {
              (requireActivity() as AppActivity).showGeneralMessage(
                getString(R.string.downloads_disabled),
                getString(R.string.download_sharing_disabled)
              )
            }
            // Returning true marks the menu click as handled.
            true
          }

          R.id.action_share -> {
            if (obj.sharingDownloadingEnabled) {
              requireActivity().runOnUiThread {
                bar?.dismiss()
                bar = Snackbar.make(
                  overlayView,
                  getString(R.string.preparing_item),
                  Snackbar.LENGTH_SHORT
                )
                bar?.show()
              }
              // ImageHelper reports back through the listener; only a failure produces a message
              // here.
              ImageHelper.shareImage(
                requireContext(),
                obj.url,
                obj.fileName, object : ImageHelper.ShareImageListener {
                  override fun onCompleted() {
                  }

                  override fun onFailed() {
                    requireActivity().runOnUiThread {
                      bar?.dismiss()
                      bar = Snackbar.make(
                        overlayView,
                        getString(R.string.failed_to_share),
                        Snackbar.LENGTH_SHORT
                      )
                      bar?.show()
                    }
                  }
                })
            } else {
              (requireActivity() as AppActivity).showGeneralMessage(
                getString(R.string.sharing_disabled),
                getString(R.string.download_sharing_disabled)
              )
            }
            true
          }

          else -> false
        }
      }

    viewModel.list.observe(viewLifecycleOwner) {
      // Each emission of the list builds and shows a new viewer over the whole list, and this
      // lambda loads the image for each page.
      StfalconImageViewer.Builder<ImageObj>(context, it) { view, image ->
        val p = CircularProgressDrawable(requireContext())
        p.setStrokeWidth(5f)
        p.setCenterRadius(30f)
        p.colorFilter =
          BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        p.start()

        // Disk caching is turned off, so Glide keeps nothing on disk and fetches an image again
        // whenever it is not already held in memory.
        GlideApp
          .with(requireActivity())
          .load(image.url)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .placeholder(p as Drawable)
          .into(view)
      }
        .withStartPosition(pos)
        .withOverlayView(overlayView)
        .withHiddenStatusBar(false)
        .allowZooming(true)
        .withDismissListener {
          // Closing the viewer also dismisses this dialog fragment.
          dismiss()
        }
        .withImageChangeListener {
          // Keeps pos in step with the swiped page and refreshes which menu item is shown for it.
          pos = it
          checkSavedStatus()
        }
        .show()
    }
  }

  override fun onDestroy() {
    // Unregistering only when registered avoids the IllegalArgumentException that
    // unregisterReceiver throws for a receiver it does not know.
    if (receiverRegistered) {
      requireActivity().unregisterReceiver(attachmentDownloadCompleteReceive)
      receiverRegistered = false
    }
    super.onDestroy()
  }

  /**
   * Shows the save item while the current image's file is not saved and the on-device item once it
   * is, so exactly one of the two is visible.
   */
  private fun checkSavedStatus() {
    val obj = (viewModel.list.value ?: emptyList())[pos]

    overlayView.findViewById<BottomAppBar>(R.id.bottomAppBar)
      .menu
      .findItem(R.id.action_save)
      .isVisible = !ImageHelper.isImageSaved(obj.fileName)

    overlayView.findViewById<BottomAppBar>(R.id.bottomAppBar)
      .menu
      .findItem(R.id.action_on_device)
      .isVisible = ImageHelper.isImageSaved(obj.fileName)
  }

  /**
   * Reacts to any download-complete broadcast, not only this fragment's own download; isAdded
   * stops it from touching views after the fragment is detached.
   */
  private val attachmentDownloadCompleteReceive: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val action = intent.action
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action && isAdded) {
        requireActivity().runOnUiThread {
          bar?.dismiss()
          bar = Snackbar.make(
            overlayView,
            getString(R.string.download_completed),
            Snackbar.LENGTH_SHORT
          )
          bar?.show()

          checkSavedStatus()
        }
      }
    }
  }
}
