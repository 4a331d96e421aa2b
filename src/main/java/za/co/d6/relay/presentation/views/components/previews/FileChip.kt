/*
 * Shows a file preview by inflating the chip_preview layout into this chip and adding one
 * file-type icon per file into its root row. The branch taken depends on layoutMode. The compact
 * branch adds up to two icons. The expanded branch shows an icon and the file name only when there
 * is exactly one file. The other branch adds up to two icons and a "+N" count for the rest. The
 * mode getter always returns the normal constant, so the last branch is the one that runs.
 */
package za.co.d6.relay.presentation.views.components.previews

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import za.co.d6.fileopener.FileIconManager
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.FileComponent

class FileChip(context: Context, component: List<FileComponent>) : PreviewChip(context, component) {

    override val priority: Int?
        get() = Globals.PREVIEW_CHIP_PRIORITY_LOW

    /**
     * The setter discards assignments, so the mode stays normal.
     */
    override var layoutMode: String
        get() = Globals.PREVIEW_CHIP_LAYOUT_NORMAL
        set(value) {}

    override fun getLayout(index: Int): PreviewChip {
        setIndex(index)
        if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_COMPACT) {
            inflate(context, R.layout.chip_preview, this)
            // Add each file icon
            var i = 0
            val files = component as List<FileComponent>
            for (file in files) {
                // Stops after two icons, with no text for the remaining files.
                if (i == 2) break
                val layout = inflate(context, R.layout.widget_part_single_file, null)
                layout.findViewById<AppCompatImageView>(R.id.image_file_type)
                    .setImageResource(FileIconManager.getFileIcon(file.mimeType))
                findViewById<LinearLayout>(R.id.root).addView(layout)
                ++i
            }
        } else if (layoutMode == Globals.PREVIEW_CHIP_LAYOUT_EXPANDED) {
            inflate(context, R.layout.chip_preview, this)
            // Get files
            val files = component as List<FileComponent>
            // With zero files or with two or more, only the empty chip_preview layout is shown.
            if (files.size == 1) {
                // Get file
                val file = files[0]
                // Add icon
                val layout = inflate(context, R.layout.widget_part_single_file, null)
                layout.findViewById<AppCompatImageView>(R.id.image_file_type)
                    .setImageResource(FileIconManager.getFileIcon(file.mimeType))
                findViewById<LinearLayout>(R.id.root).addView(layout)
                // Add text
                findViewById<TextView>(R.id.text).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text).text = file.fileName
            }
        } else {
            inflate(context, R.layout.chip_preview, this)
            // Add each file icon
            var i = 0
            val files = component as List<FileComponent>
            for (file in files) {
                // Stops after two icons. The remaining files are counted in the text below.
                if (i == 2) break
                val layout = inflate(context, R.layout.widget_part_single_file, null)
                layout.findViewById<AppCompatImageView>(R.id.image_file_type)
                    .setImageResource(FileIconManager.getFileIcon(file.mimeType))
                findViewById<LinearLayout>(R.id.root).addView(layout)
                ++i
            }
            if (files.size > 2) {
                // Show more text
                findViewById<TextView>(R.id.text).visibility = View.VISIBLE
                // For example, five files show two icons and "+3".
                findViewById<TextView>(R.id.text).text = "+" +(files.size - 2)
            }
        }
        return this
    }

}
