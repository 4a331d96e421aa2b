/*
 * Runs under Robolectric with a plain Application so the app's resources load, checks the app name
 * string, then checks byte counts in powers of 1000: 999 stays "999 B", 1000 gives "1.0 kB",
 * 2,500,000 gives "2.5 MB".
 */
package za.co.d6.relay.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import za.co.d6.relay.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileHelperTest {

    @Test
    fun fileSizesAreShownInSIUnitsWithTheAppsResourcesLoaded() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Relay", context.getString(R.string.app_name))
        assertEquals("999 B", FileHelper.humanReadableByteCountSI(999))
        assertEquals("1.0 kB", FileHelper.humanReadableByteCountSI(1000))
        assertEquals("2.5 MB", FileHelper.humanReadableByteCountSI(2_500_000))
    }
}
