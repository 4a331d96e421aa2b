// Stands in for the Crowdin SDK (com.crowdin.platform), not on Maven Central: no translation service, every call is a no-op.
package com.crowdin.platform

import android.content.Context

object Crowdin {
    fun authorize(context: Context) {}

    fun registerScreenShotContentObserver(context: Context) {}

    fun unregisterScreenShotContentObserver(context: Context) {}

    fun disconnectRealTimeUpdates() {}
}
