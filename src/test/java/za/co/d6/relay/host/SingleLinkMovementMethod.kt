package za.co.d6.relay.host

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host fix (registered in robolectric.properties): on Android LinkMovementMethod.getInstance()
 * gives one shared instance, while Robolectric's own shadow makes a new one on every call, which
 * sends HTMLTextView.setText into endless recursion (TextView sets its text again whenever the
 * movement method changes).
 */
@Implements(LinkMovementMethod::class)
class SingleLinkMovementMethod {
    companion object {
        /**
         * Made on the first call and returned on every later one, so setting it again sees the
         * same object.
         */
        private var instance: MovementMethod? = null

        /**
         * Robolectric calls a shadow of a static method as a static method, so this must be a JVM
         * static.
         */
        @JvmStatic
        @Implementation
        fun getInstance(): MovementMethod = instance ?: LinkMovementMethod().also { instance = it }
    }
}
