/*
 * Counts quick taps on a view and, on the seventh, shows a dialog of debug options built from
 * flags stored in SharedPreferencesManager. getOnClickListener must run first, since it binds the
 * context and callback that the shared click listener and the dialogs later use. Choosing an
 * option toggles or rewrites a stored flag, calls back through OnDebugOptionSelectListener, or
 * changes the app locale. The options that restart AppActivity finish the bound context, so that
 * context must be an Activity.
 */
package za.co.d6.relay.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.presentation.activities.AppActivity
import java.util.Locale

/**
 * Builds a click listener that opens a debug menu after seven quick taps.
 */
class DebugHelper : KoinComponent {

    /**
     * Set only by getOnClickListener; a click before that call would read it uninitialised.
     */
    private lateinit var context : Context

    private val spm : SharedPreferencesManager = get()

    private var testcasePressCount = 0
    /**
     * Runs on the main looper, so the reset runnable changes testcasePressCount on the same thread
     * as the clicks.
     */
    private val testcaseHandler = Handler(Looper.getMainLooper())
    private var testcaseRunnable : Runnable? = null
    private var testcaseToast: Toast? = null
    private var listener: OnDebugOptionSelectListener? = null

    /**
     * Each call returns the same listener instance, so a later call rebinds the context and
     * callback for every view already using it.
     */
    fun getOnClickListener(context : Context, listener: OnDebugOptionSelectListener?) : View.OnClickListener {
        this.context = context
        this.listener = listener
        return onClickListener
    }

    private val onClickListener = View.OnClickListener {
        testcasePressCount++

        // the tap count resets when no tap follows within 2.5 seconds
        testcaseRunnable?.let { testcaseHandler.removeCallbacks(it) }
        // Replacing the pending runnable means only a pause of 2.5 seconds after the latest tap
        // clears the count.
        testcaseRunnable = Runnable { testcasePressCount = 0 }
        testcaseHandler.postDelayed(testcaseRunnable!!, 2500)

        // Taps five and six show "2" and then "1" taps remaining; the previous toast is cancelled
        // so the messages do not queue.
        if (testcasePressCount in 5 until 7) {
            testcaseToast?.cancel()
            testcaseToast = Toast.makeText(
                context,
                "You are " + (7 - testcasePressCount) + " taps away from accessing the debug menu",
                Toast.LENGTH_SHORT
            )
            testcaseToast?.show()
        }

        // Only the seventh tap opens the dialog; taps eight and above do nothing until the timer
        // resets the count.
        if (testcasePressCount == 7) {
            testcaseToast?.cancel()

            // The row order here must match the indices handled in the positive button's when
            // block.
            val options = mutableListOf("Test Block Screen")
            if (spm.getValueString(SharedPreferencesManager.APP_LANGUAGE, "").isEmpty())
                options.add("Test Language")
            else {
                options.add("Reset Language (Currently ${spm.getValueString(SharedPreferencesManager.APP_LANGUAGE, "")})")
            }

            // Option 3 : Enable Debug Push Notifications / Disable Debug Push Notifications
            options.add(if (spm.getValueBoolean(SharedPreferencesManager.DEBUG_PUSH_NOTIFICATIONS, false))
                "Disable Debug Push Notifications"
            else
                "Enable Debug Push Notifications")

            // Option 4 : Fallback urls
            options.add(if (spm.getValueBoolean(SharedPreferencesManager.DEBUG_FALLBACK_URLS, false))
                "Disable Debug IOException message"
            else
                "Enable Debug IOException message")

            // Row 0 is preselected, and the positive button reads the checked row from the
            // dialog's list view.
            AlertDialog.Builder(context)
                .setSingleChoiceItems(options.toTypedArray(), 0, null)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    when ((dialog as AlertDialog).listView.checkedItemPosition) {
                        0 -> listener?.onBlockScreenTest()
                        // With no stored language this prompts for one; otherwise it clears the
                        // stored override.
                        1 -> {
                            if (spm.getValueString(SharedPreferencesManager.APP_LANGUAGE, "").isEmpty())
                                showLangDialog()
                            else {
                                // changeLang stores the device default language, and the next save
                                // overwrites that with an empty string so the menu offers Test
                                // Language again.
                                changeLang("")
                                spm.save(SharedPreferencesManager.APP_LANGUAGE, "")
                            }
                        }
                        2 -> {
                            // The new value is the inverse of the stored one; for example, stored
                            // false saves true, passes true to the callback and shows "enabled".
                            val isCurrentlyDebugging =
                                spm.getValueBoolean(SharedPreferencesManager.DEBUG_PUSH_NOTIFICATIONS, false)
                            spm.save(SharedPreferencesManager.DEBUG_PUSH_NOTIFICATIONS, !isCurrentlyDebugging)
                            listener?.onDebugPushNotifications(!isCurrentlyDebugging)
                            Toast.makeText(
                                context, "Debug Push Notifications " + if (isCurrentlyDebugging) "disabled" else "enabled",
                                Toast.LENGTH_SHORT).show()
                        }
                        3 -> {
                            val isCurrentlyDebugging =
                                spm.getValueBoolean(SharedPreferencesManager.DEBUG_FALLBACK_URLS, false)

                            // this option requires an app restart
                            spm.save(SharedPreferencesManager.DEBUG_FALLBACK_URLS, !isCurrentlyDebugging)
                            Toast.makeText(
                                context, "Debug IOException message " + if (isCurrentlyDebugging) "disabled" else "enabled",
                                Toast.LENGTH_SHORT).show()

                            // finish and restart
                            val intent = Intent(context, AppActivity::class.java)
                            (context as Activity).finish()
                            // The restarted AppActivity reads the new flag on startup.
                            context.startActivity(intent)
                        }
                    }

                }
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Inflates the input layout so the positive button can read the typed code from it.
     */
    private fun showLangDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_debug_lang, null)
        AlertDialog.Builder(context)
            .setView(view)
            .setMessage("Please enter a 2 letter ISO country code. e.g en, af, ar, etc.")
            .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                val editLang = view.findViewById<EditText>(R.id.edit_app_lang)
                changeLang(editLang.text.toString())
            }
            .setNegativeButton(context.getString(R.string.cancel), null)
            .show()
    }

    /**
     * Stores the language, sets it as the process default and on the resources configuration, then
     * restarts AppActivity so its views are rebuilt in the new locale.
     */
    private fun changeLang(lang: String) {
        var language = lang
        // A blank entry falls back to the current default language, for example "en" on an English
        // device.
        if (language.isBlank())
            language = Locale.getDefault().language
        spm.save(SharedPreferencesManager.APP_LANGUAGE, language)
        val config = context.resources.configuration
        val locale = Locale(language)
        Locale.setDefault(locale)
        config.setLocale(locale)

        // createConfigurationContext exists only from API 24, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.createConfigurationContext(config)
        }
        // The configuration is still pushed into the existing resources on every API level.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        val intent = Intent(context, AppActivity::class.java)
        (context as Activity).finish()
        context.startActivity(intent)
    }

    /**
     * Implemented by the screen that owns the tapped view; the language options need no callback.
     */
    interface OnDebugOptionSelectListener {
        fun onBlockScreenTest()
        fun onDebugPushNotifications(debug: Boolean)
    }

}
