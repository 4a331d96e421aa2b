/*
 * Fetches the Firebase Cloud Messaging token, stores it in shared preferences when it has changed,
 * and passes it to doInstallation, which gets nulls if the fetch fails. The second callback
 * argument is null in both paths.
 */
package za.co.d6.relay.utils

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import za.co.d6.relay.data.local.SharedPreferencesManager

object CloudMessagingHelper : KoinComponent {
    /**
     * Resolved through Koin when the object is first accessed, so Koin must already be started.
     */
    private val spm = get<SharedPreferencesManager>()

    fun getPushToken(context: Context, doInstallation: (token: String?, fcmToken:String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // Failed tasks are handled by the failure listener
            if (!it.isSuccessful) return@addOnCompleteListener
            val fcmToken = it.result
            // Writes only a non-null token that differs from the stored one, skipping a redundant
            // save.
            if (fcmToken != null && fcmToken != spm.getValueString(
                    SharedPreferencesManager.FCM_TOKEN
                )
            ) {
                spm.save(SharedPreferencesManager.FCM_TOKEN, fcmToken)
            }
            doInstallation(fcmToken, null)
        }
            .addOnFailureListener {
                doInstallation(null, null)
            }
    }
}
