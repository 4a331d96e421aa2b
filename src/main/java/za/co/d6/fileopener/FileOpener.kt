package za.co.d6.fileopener

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Opens a file given by URL: downloads it into the app's files, then hands it to a viewer app of
 * its MIME type.
 */
object FileOpener {
    /** Request code of the storage permission request; the activity forwards its result. */
    const val REQUEST_PERMISSION_REQUEST = 4242

    /**
     * Downloads [url] off the main thread and opens it; [onDone] runs on the main thread once the
     * viewer was asked for or the download failed. The name defaults to the URL's last segment and
     * the MIME type to the one of the name's extension.
     */
    fun openFile(context: Context?, url: String, mimeType: String?, fileName: String?, onDone: () -> Unit) {
        if (context == null) return onDone()
        val name = (fileName ?: url.substringBefore('?')).substringAfterLast('/').ifEmpty { "file" }
        val downloader = FileDownloader(context)
        downloader.download(url, name) { file ->
            if (file != null) {
                val uri = Uri.fromFile(file)
                downloader.openDownloadedAttachment(context, uri, mimeType ?: getMimeType(uri))
            }
            onDone()
        }
    }

    /** The MIME type of the extension of the uri's last path segment, or null if unknown. */
    fun getMimeType(uri: Uri?): String? {
        val extension = uri?.lastPathSegment?.substringAfterLast('.', "")?.lowercase() ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
