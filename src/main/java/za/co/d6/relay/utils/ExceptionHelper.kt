/*
 * Turns a caught Throwable into a message for the user and reports unexpected ones to Bugsnag,
 * tagged with the stored user's email and phone. handle parses the saved user JSON, attaches it as
 * "user" metadata, and then picks the message by exception type.
 */
package za.co.d6.relay.utils

import android.content.Context

import com.bugsnag.android.Bugsnag
import com.google.gson.Gson

import java.io.IOException
import java.net.UnknownHostException

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.network.FakeDNSorSSLException
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.User

class ExceptionHelper {
    companion object : KoinComponent {
        /**
         * Resolved from Koin once, when the companion object is first used.
         */
        private val spm: SharedPreferencesManager = get()

        fun handle(context: Context, ex: Throwable): String? {
            var output: String? = null
            val user = Gson().fromJson(
                spm.getValueString(SharedPreferencesManager.USER),
                User::class.java
            )
            val userMetaData = HashMap<String, Any>()
            // A missing email or phone is sent as an empty value, so both metadata keys are
            // present whenever a user parses.
            if (user != null) {
                userMetaData["user_email"] = user.email ?: ""
                userMetaData["user_phone"] = user.phoneNumber ?: ""
            }
            Bugsnag.addMetadata("user", userMetaData)
            when {
                // Server errors are shown as their message and are not reported. A
                // NetworkCallException with a null message falls to the next branch and gets the
                // generic text.
                ex is NetworkCallException && ex.message != null -> {
                    if (ex.message == "invalid_grant") {
                        return context.getString(R.string.incorrect_otp)
                    }
                    output = ex.message
                }
                ex is UnknownHostException ||
                        ex is IOException ||
                        ex is FakeDNSorSSLException ||
                        ex.message == null -> {
                    Bugsnag.notify(ex)
                    output = context.getString(R.string.unexpected_error)
                }
                else -> {
                    Bugsnag.notify(ex)
                    // For example, an IllegalStateException with a message yields
                    // internal_error_occurred filled with "IllegalStateException".
                    output = String.format(
                        context.getString(R.string.internal_error_occurred),
                        ex.javaClass.simpleName
                    )
                }
            }
            return output
        }
    }
}
