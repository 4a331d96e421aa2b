/*
 * Shows a file as a card with its name, its size in SI units and an icon picked from the MIME
 * type, and opens the file when the card is tapped. The layout is inflated in init, so the views
 * that setNotice looks up already exist when it runs.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import java.util.UUID

import za.co.d6.fileopener.FileIconManager
import za.co.d6.fileopener.FileOpener
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.FileComponent
import za.co.d6.relay.utils.FileHelper

class FileComponentView(context: Context) : ComponentView(context) {
    init {
        inflate(context, R.layout.component_file, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        // The cast throws ClassCastException if the data is not a FileComponent.
        val component = component as FileComponent

        findViewById<TextView>(R.id.text_file_name).text = component.fileName
        findViewById<TextView>(R.id.text_file_size).text = FileHelper.humanReadableByteCountSI(component.bytes)
        findViewById<ImageView>(R.id.image_file_type)
            .setImageResource(FileIconManager.getFileIcon(component.mimeType))

        findViewById<CardView>(R.id.container_file).setOnClickListener {
            // The opened event goes to actionListener on every tap, not only the first. It is sent
            // before openFile is called.
            actionListener?.onComponentActioned(Globals.NOTICE_FILE_OPENED, componentId)

            // The trailing lambda is empty, so nothing happens here once openFile returns.
            FileOpener.openFile(context, component.url, component.mimeType, component.fileName) {}
        }

    }

}
