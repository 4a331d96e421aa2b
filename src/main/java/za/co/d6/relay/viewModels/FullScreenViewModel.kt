package za.co.d6.relay.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * An image of the full-screen viewer; fileName is the name it is saved and shared under.
 */
data class ImageObj(val url: String, val fileName: String, val sharingDownloadingEnabled: Boolean)

/**
 * The images the full-screen viewer pages through; the screen that opens the viewer sets them.
 */
class FullScreenViewModel : ViewModel() {
    /**
     * Unset until the opening screen posts the images. There is no default empty list.
     */
    val list = MutableLiveData<List<ImageObj>>()
}
