/*
 * Turns repeated taps on a view into a hidden environment and mode switcher. The click listener
 * counts taps and drops the count after 2.5 seconds without a tap. It shows a countdown toast on
 * taps five and six and opens a dialog on the seventh. The dialog is pre-filled from the saved ENV
 * and MODE values, and OK saves the choice and passes it to the registered OnModeChangeListener.
 * getOnClickListener registers that listener and returns the click handler, and getAppID later
 * reads the saved mode to pick the app id.
 */
package za.co.d6.relay.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.crowdin.platform.Crowdin

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals

class EnvModeHelper(private val context: Context) : KoinComponent {
    /**
     * Set only through getOnClickListener, and it holds a single listener, so a later call
     * replaces the earlier one.
     */
    private var listener: OnModeChangeListener? = null
    /**
     * Counts taps in the current burst; the 2.5 second timer or the dialog's Cancel button resets
     * it, but OK does not.
     */
    private var stagingPressCount = 0
    private var stagingRunnable: Runnable? = null
    private var stagingToast: Toast? = null
    /**
     * Bound to the main looper, so the reset runnable runs on the UI thread, where the click
     * listener also updates the count.
     */
    private val stagingHandler = Handler(Looper.getMainLooper())

    private val spm: SharedPreferencesManager by inject()

    private val onClickListener = View.OnClickListener {
        stagingPressCount++
        // Reset the tap count when no further tap follows within 2.5 seconds
        stagingRunnable?.let { stagingHandler.removeCallbacks(it) }
        stagingRunnable = Runnable { stagingPressCount = 0 }
        stagingHandler.postDelayed(stagingRunnable!!, 2500)

        // Tap 5 shows "2 taps away" and tap 6 shows "1 taps away"; taps past 7 neither toast nor
        // reopen the dialog until the count resets.
        if (stagingPressCount in 5..6) {
            // Cancelling the earlier toast lets the new count replace it instead of queuing behind
            // it.
            stagingToast?.cancel()
            stagingToast = Toast.makeText(
                context,
                "You are ${7 - stagingPressCount} taps away from selecting an" +
                        " environment and mode",
                Toast.LENGTH_SHORT
            )
            stagingToast?.show()
        }

        if (stagingPressCount == 7) {
            stagingToast?.cancel()

            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_mode, null)

            // Attached before the saved mode is restored below, so a saved custom mode also makes
            // the app id field visible.
            dialogView.findViewById<RadioButton>(R.id.radio_custom)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        dialogView.findViewById<EditText>(R.id.edit_custom_app_id)
                            .visibility = View.VISIBLE
                    } else {
                        dialogView.findViewById<EditText>(R.id.edit_custom_app_id)
                            .visibility = View.GONE
                    }
                }

            val env = spm.getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD)
            // An env other than prod or staging leaves the env buttons as the layout defines them,
            // and the same holds for an unknown mode below.
            if (env == Globals.ENV_PROD) {
                dialogView.findViewById<RadioButton>(R.id.radio_prod).isChecked = true
            } else if (env == Globals.ENV_STAGING) {
                dialogView.findViewById<RadioButton>(R.id.radio_staging).isChecked = true
            }

            val mode = spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT)
            if (mode == Globals.MODE_THE_LAB) {
                dialogView.findViewById<RadioButton>(R.id.radio_lab).isChecked = true
            } else if (mode == Globals.MODE_DEFAULT) {
                dialogView.findViewById<RadioButton>(R.id.radio_default).isChecked = true
            } else if (mode == Globals.MODE_SALES) {
                dialogView.findViewById<RadioButton>(R.id.radio_sales).isChecked = true
            } else if (mode == Globals.MODE_CUSTOM) {
                dialogView.findViewById<RadioButton>(R.id.radio_custom).isChecked = true
            } else if (mode == Globals.MODE_PLAY_STORE) {
                dialogView.findViewById<RadioButton>(R.id.radio_play_store).isChecked = true
            } else if (mode == Globals.MODE_TRANSLATOR) {
                dialogView.findViewById<RadioButton>(R.id.radio_translator).isChecked = true
            }

            // Not cancelable, so the dialog closes only through Cancel, which resets the tap
            // count, or through OK.
            val dialog = AlertDialog.Builder(context)
                .setNegativeButton(context.getString(R.string.cancel)
                ) { _, _ -> stagingPressCount = 0 }
                .setTitle(context.getString(R.string.switch_environment))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok)
                ) { _, _ ->
                    var env = Globals.ENV_PROD
                    // These defaults apply when a group has no checked button, because its
                    // checkedRadioButtonId is then -1 and matches no branch.
                    var mode = Globals.MODE_DEFAULT

                    // Cleared first so that only the custom branch leaves a stored custom app id;
                    // any other choice erases an earlier one.
                    spm.save(SharedPreferencesManager.CUSTOM_APP_ID, "")

                    when (dialogView.findViewById<RadioGroup>(R.id.group_env).checkedRadioButtonId) {
                        R.id.radio_prod -> env = Globals.ENV_PROD
                        R.id.radio_staging -> env = Globals.ENV_STAGING
                    }

                    when (dialogView.findViewById<RadioGroup>(R.id.group_mode).checkedRadioButtonId) {
                        R.id.radio_default -> mode = Globals.MODE_DEFAULT
                        R.id.radio_translator -> mode = Globals.MODE_TRANSLATOR
                        R.id.radio_lab -> mode = Globals.MODE_THE_LAB
                        R.id.radio_play_store -> mode = Globals.MODE_PLAY_STORE
                        R.id.radio_sales -> mode = Globals.MODE_SALES
                        R.id.radio_custom -> {
                            mode = Globals.MODE_CUSTOM
                            // Saved exactly as typed, with no trimming or checks.
                            val customAppId =
                                dialogView.findViewById<EditText>(R.id.edit_custom_app_id).text.toString()
                            spm.save(SharedPreferencesManager.CUSTOM_APP_ID, customAppId)
                        }
                    }

                    // Any mode other than translator stops Crowdin's real-time updates and its
                    // screenshot observer.
                    if (mode != Globals.MODE_TRANSLATOR) {
                        Crowdin.disconnectRealTimeUpdates()
                        Crowdin.unregisterScreenShotContentObserver(context)
                    }

                    // Saved before the listener runs, so a listener that calls getAppID already
                    // sees the new mode.
                    spm.save(SharedPreferencesManager.ENV, env)
                    spm.save(SharedPreferencesManager.MODE, mode)

                    listener?.onEnvModeChanged(env, mode)
                }
                .setView(dialogView)
                .create()
            dialog.show()
        }
    }

    /**
     * Returns the same click handler on every call, so every view it is set on shares one tap
     * count.
     */
    fun getOnClickListener(listener: OnModeChangeListener): View.OnClickListener {
        this.listener = listener
        return onClickListener
    }

    interface OnModeChangeListener {
        fun onEnvModeChanged(env: String, mode: String)
    }

    val appID: String
        /**
         * Renamed on the JVM so this getter does not clash with getAppID() below, which it simply
         * calls.
         */
        @JvmName("appID") get() = getAppID()

    /**
     * Maps the saved mode to an app id string resource. Default, translator and any unrecognised
     * mode share R.string.app_id, while custom mode returns the id saved from the dialog instead
     * of a resource.
     */
    fun getAppID(): String {
        val mode = spm.getValueString(SharedPreferencesManager.MODE, Globals.MODE_DEFAULT)
        return if (mode == Globals.MODE_DEFAULT) {
            context.getString(R.string.app_id)
        } else if (mode == Globals.MODE_TRANSLATOR) {
            context.getString(R.string.app_id)
        } else if (mode == Globals.MODE_THE_LAB) {
            context.getString(R.string.app_id_lab)
        } else if (mode == Globals.MODE_SALES) {
            context.getString(R.string.app_id_sales)
        } else if (mode == Globals.MODE_PLAY_STORE) {
            context.getString(R.string.app_id_play_store)
        } else if (mode == Globals.MODE_CUSTOM) {
            spm.getValueString(SharedPreferencesManager.CUSTOM_APP_ID)
        } else {
            context.getString(R.string.app_id)
        }
    }
}
