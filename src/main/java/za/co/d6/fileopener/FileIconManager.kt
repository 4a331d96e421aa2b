package za.co.d6.fileopener

import za.co.d6.relay.R

/**
 * Icons of files by the family of their MIME type.
 */
object FileIconManager {
    fun getFileIcon(mimeType: String): Int {
        val type = mimeType.lowercase()
        return when {
            type == "application/pdf" -> R.drawable.ic_file_pdf
            type.startsWith("image/") -> R.drawable.ic_file_image
            type.startsWith("video/") -> R.drawable.ic_file_video
            type.startsWith("audio/") -> R.drawable.ic_file_audio
            "spreadsheet" in type || "excel" in type || type == "text/csv" -> R.drawable.ic_file_spreadsheet
            "presentation" in type || "powerpoint" in type -> R.drawable.ic_file_presentation
            "zip" in type || "compressed" in type || "x-tar" in type || "x-rar" in type || "x-7z" in type ->
                R.drawable.ic_file_archive
            type.startsWith("text/") || "msword" in type || "wordprocessing" in type ||
                "opendocument.text" in type || "rtf" in type -> R.drawable.ic_file_document
            else -> R.drawable.ic_file_other
        }
    }
}
