// Stands in for firebase-crashlytics-ktx, not on Maven Central: its extensions over the served firebase-crashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The default app's [FirebaseCrashlytics]. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

/** Sets the custom keys given by [init], e.g. `setCustomKeys { key("user_email", email) }`. */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    /**
     * Takes only String values; the library's builder also takes Boolean, Int, Long, Float and
     * Double.
     */
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
