/*
 * Lets a recipient answer an image question. setNotice shows the question and any stored answer
 * URL. setImage decodes a picked image, PNG-encodes it to Base64 on a background thread, and
 * publishes the result on the UI thread. getAnswer packages the published uri, Base64 data and
 * file name into the submission map. The picker path and the background thread's UI callback share
 * the uri, base64 and pendingUri fields; pendingUri marks the latest pick so that an older encode
 * finishing late is dropped. reset clears the picked state and reruns setNotice, so setNotice must
 * have been called first.
 */
package za.co.d6.relay.presentation.views.components.responses

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.ByteArrayOutputStream
import java.util.UUID
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.ImageResponse
import za.co.d6.relay.domain.models.components.responses.ImageResponseComponent
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.views.FullScreenImageView
import za.co.d6.relay.presentation.views.components.ResponseComponentView

class ImageResponseComponentView(context: Context) : ResponseComponentView(context) {
    /**
     * Published picked image. It is non-null only once its encode has finished, and getAnswer uses
     * it as the sign that an answer exists.
     */
    private var uri: Uri? = null
    private var imageBitmap: Bitmap? = null
    /**
     * Base64 of the PNG-encoded bitmap, assigned together with uri on the UI thread.
     */
    private var base64: String = ""
    /**
     * Uri of the most recent setImage call; the encode callback compares against it to discard
     * results from earlier picks.
     */
    private var pendingUri: Uri? = null

    init {
        View.inflate(context, R.layout.component_image_response, this)
    }

    /**
     * Returns null until an image has been picked and encoded; a stored URL answer shown by
     * setNotice does not count. The file name is looked up through getFileName on every call.
     */
    override fun getAnswer(): HashMap<String, Any>? {
        return if (uri != null) {
            hashMapOf(
                "component_id" to componentId!!,
                "type" to Globals.NOTICE_TYPE_RESPONSE_IMAGE,
                "image" to base64,
                "file_name" to getFileName(uri!!)!!
            )
        } else null
    }

    /**
     * Needs componentId, recipientId and component from an earlier setNotice, or the !! below
     * throws. Clearing pendingUri also makes any encode still running discard its result.
     */
    override fun reset() {
        imageBitmap = null
        uri = null
        pendingUri = null

        this.findViewById<LinearLayout>(R.id.button_init).visibility = View.VISIBLE
        this.findViewById<FloatingActionButton>(R.id.button_add).visibility = View.GONE

        // Rerun to restore the question and, if one was stored, the recipient's previous image
        // URL.
        setNotice(componentId!!, recipientId!!, component!!)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        this.recipientId = recipientId

        // Any other component type throws ClassCastException here.
        val imageResponseComponent = component as ImageResponseComponent

        this.componentId = componentId
        this.component = component

        setQuestion()

        // Only a stored answer with a url switches the buttons to the add state; otherwise the
        // current button visibility is left as it is.
        val imageResponse = imageResponseComponent.answersByRecipientId[recipientId] as ImageResponse?
        if (imageResponse?.url != null) {
            this.findViewById<LinearLayout>(R.id.button_init).visibility = View.GONE
            this.findViewById<FloatingActionButton>(R.id.button_add).visibility = View.VISIBLE

            this.findViewById<FullScreenImageView>(R.id.container_image).loadUrl(imageResponse.url)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Both buttons carry this view as their tag so a shared listener can tell which component
        // was tapped.
        this.findViewById<FloatingActionButton>(R.id.button_add).tag = this
        this.findViewById<LinearLayout>(R.id.button_init).tag = this

        this.findViewById<FloatingActionButton>(R.id.button_add).setOnClickListener(listener)
        this.findViewById<LinearLayout>(R.id.button_init).setOnClickListener(listener)
    }

    fun setImage(uri: Uri) {
        this.findViewById<LinearLayout>(R.id.button_init).visibility = View.GONE
        this.findViewById<FloatingActionButton>(R.id.button_add).visibility = View.VISIBLE

        this.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        pendingUri = uri
        // ImageDecoder exists from API 28 (P); older devices use the MediaStore call. Decoding
        // runs on the calling thread; only the encode is moved off it.
        this.imageBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.context.contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(this.context.contentResolver, uri)
        }

        // Encode off the UI thread, then show the image and mark the component dirty
        val bitmap = imageBitmap!!
        Thread {
            // uri and base64 are set together on the UI thread, and only for the latest pick.
            // Until then, getAnswer returns the previous answer.
            val encoded = getBase64(bitmap)
            (context as AppActivity).runOnUiThread {
                // If another pick or a reset happened before this encode finished, pendingUri no
                // longer equals this uri, so this result is dropped.
                if (pendingUri != uri) return@runOnUiThread
                this.uri = uri
                base64 = encoded
                this.findViewById<FullScreenImageView>(R.id.container_image).loadUrl(uri.toString())

                this.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                dirtyListener?.onDirtyChanged(
                    componentId!!,
                    true
                )
            }
        }.start()
    }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1. Content uris are queried for
     * OpenableColumns.DISPLAY_NAME; other schemes, or a lookup that finds nothing, fall back to
     * the last path segment, e.g. /storage/pics/cat.png gives cat.png.
     */
    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // use closes the cursor after reading, including when reading throws.
            cursor.use { cursor1 ->
                if (cursor1 != null && cursor1.moveToFirst()) {
                    result =
                        cursor1.getString(cursor1.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            // A path with no '/' is returned whole.
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result
    }

    private fun getBase64(inputImage: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps the output
        // with line breaks.
        inputImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val byteArray: ByteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

}
