/*
 * Formats a byte count as a decimal size string using powers of 1000.
 */
package za.co.d6.relay.utils

import java.text.StringCharacterIterator

object FileHelper {
    fun humanReadableByteCountSI(bytes: Long): String {
        var b = bytes
        if (-1000 < b && b < 1000) {
            return "$b B"
        }
        val ci = StringCharacterIterator("kMGTPE")
        // For example, 1,500,000 becomes 1500 with prefix M and prints as 1.5 MB.
        while (b <= -999950 || b >= 999950) {
            b /= 1000
            ci.next()
        }
        return String.format("%.1f %cB", b / 1000.0, ci.current())
    }
}
