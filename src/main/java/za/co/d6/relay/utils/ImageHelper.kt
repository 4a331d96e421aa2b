package za.co.d6.relay.utils

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

import za.co.d6.fileopener.FileDownloader

/**
 * Saves notice images to the device's pictures (through the download manager) and shares them.
 */
object ImageHelper {
    // Saved images go to Pictures/<FOLDER>
    private const val FOLDER = "Relay"

    interface ShareImageListener {
        fun onCompleted()
        fun onFailed()
    }

    /**
     * Queues the download of the image into the device's pictures; the download manager announces
     * its end with ACTION_DOWNLOAD_COMPLETE.
     */
    @Throws(IOException::class)
    fun saveImage(app: Application, url: String, fileName: String) {
        // setDestinationInExternalPublicDir throws IllegalStateException for a directory it can't
        // use. Callers see that as an IOException.
        val request = try {
            DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "$FOLDER/$fileName")
        } catch (e: IllegalStateException) {
            // The pictures folder can't be written
            throw IOException(e)
        }
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /**
     * Checks the same path saveImage downloads to, so fileName must match the one used there.
     */
    fun isImageSaved(fileName: String): Boolean =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$FOLDER/$fileName").exists()

    /**
     * Downloads the image into the app's files and offers it to the apps that take images.
     */
    fun shareImage(context: Context, url: String, fileName: String, listener: ShareImageListener) {
        // A null file means the download failed.
        FileDownloader(context).download(url, fileName) { file ->
            if (file == null) {
                listener.onFailed()
            } else {
                // The file opener's FileProvider (authority <package>.fileopener) shares the file
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileopener", file)
                val intent = Intent(Intent.ACTION_SEND)
                    .setType(context.contentResolver.getType(uri) ?: "image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // createChooser shows the chooser even when a default app is set. The chooser has
                // no title.
                context.startActivity(Intent.createChooser(intent, null))
                // Reported complete once the chooser is shown, not when the share ends.
                listener.onCompleted()
            }
        }
    }
}
