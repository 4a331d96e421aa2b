/*
 * Shows a file-upload question: the recipient's previously submitted file, if any, by name, or a
 * placeholder, plus a tappable container and an add button. A host supplies a click listener
 * through setOnClickListener and later hands the picked Uri to setFile, which marks the view
 * dirty; getAnswer then reads that Uri's content as Base64. Tapping the container opens the newly
 * picked file, else the submitted file by URL, else forwards to the host's listener.
 */
package za.co.d6.relay.presentation.views.components.responses

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import java.util.UUID
import za.co.d6.fileopener.FileDownloader
import za.co.d6.fileopener.FileOpener
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.responses.FileResponseComponent
import za.co.d6.relay.presentation.views.components.ResponseComponentView

class FileResponseComponentView(context: Context) : ResponseComponentView(context) {

    init {
        View.inflate(context, R.layout.component_file_response, this)
    }

    /**
     * Set only by setFile; a non-null file marks a newly picked file, and uri is what its content
     * and name are read from.
     */
    private var uri: Uri? = null
    private var file: File? = null
    private var listener: OnClickListener? = null

    override fun getAnswer(): HashMap<String, Any>? {
        return if(file != null) hashMapOf<String, Any>(
            "component_id" to componentId!!,
            "type" to Globals.NOTICE_TYPE_RESPONSE_FILE,
            "file" to getBase64()
        ).apply {
            getFileName(uri!!)?.let {
                put("file_name", it)
            }
        }
        else null
    }

    override fun reset() {
        // Dropping the file makes getAnswer return null and container taps fall back to the
        // submitted file.
        file = null
        setNotice(componentId!!, recipientId!!, component!!)
    }

    override fun setNotice(
        componentId: UUID,
        recipientId: UUID,
        component: Any
    ) {
        this.recipientId = recipientId
        component as FileResponseComponent

        this.componentId = componentId
        this.recipientId = recipientId
        this.component = component
        val fileResponse = component.answersByRecipientId[recipientId]

        if(fileResponse?.fileUrl != null) {
            // The name shown is the URL's last path segment, e.g. .../docs/report.pdf shows
            // report.pdf.
            findViewById<TextView>(R.id.text_file_name).text = fileResponse.fileUrl?.substringAfterLast("/")
            findViewById<TextView>(R.id.text_file_name).setTextColor(ContextCompat.getColor(context, R.color.colorText))
            findViewById<ImageView>(R.id.button_add).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.text_file_name).setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary))
            findViewById<TextView>(R.id.text_file_name).text = context.getString(R.string.no_file_selected)
            findViewById<ImageView>(R.id.button_add).visibility = View.GONE

        }

        findViewById<LinearLayout>(R.id.container_file).setOnClickListener {
            if(file != null) {
                val mimeType = FileOpener.getMimeType(uri)
                FileDownloader(context).openDownloadedAttachment(context, uri, mimeType)
            } else if(fileResponse?.fileUrl != null) {
                FileOpener.openFile(context, fileResponse.fileUrl, fileResponse.fileMimeType, null) { }
            } else {
                // The tag lets the shared listener tell which component view was tapped, like the
                // add button's tag set in setOnClickListener.
                findViewById<LinearLayout>(R.id.container_file).tag = this
                listener?.onClick(findViewById<LinearLayout>(R.id.container_file))
            }
        }

        setQuestion()
    }

    /**
     * Overridden so the host's listener goes to the add button, tagged with this view, and is kept
     * for the container fallback.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
        findViewById<ImageView>(R.id.button_add).tag = this
        findViewById<ImageView>(R.id.button_add).setOnClickListener(l)
    }

    fun setFile(uri: Uri) {
        findViewById<ImageView>(R.id.button_add).visibility = View.VISIBLE
        this.file = File(uri.path!!)
        this.uri = uri
        findViewById<TextView>(R.id.text_file_name).text = getFileName(uri)
        findViewById<TextView>(R.id.text_file_name).setTextColor(ContextCompat.getColor(context, R.color.colorText))
        // Any exception is swallowed, including the one componentId!! throws when setNotice has
        // not yet run.
        try {
            dirtyListener?.onDirtyChanged(componentId!!, true)
        } catch (_: Exception) {}
    }

    @Throws(IOException::class)
    fun getBase64(): String {
        // The whole file is read into memory before encoding.
        return Base64.encodeToString(context.contentResolver.openInputStream(uri!!)?.readBytes(), Base64.DEFAULT)
    }

    @SuppressLint("Range")
    fun getFileName(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(context, uri)

        else -> uri.path?.let(::File)?.name
    }

    // Reads the display name from the content provider; null if the query fails
    private fun getContentFileName(context: Context, uri: Uri): String? = kotlin.runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            // A missing display-name column throws here, which runCatching turns into null; a null
            // cursor also yields null through the safe call above.
            cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                .let(cursor::getString)
        }
    }.getOrNull()
}
