package za.co.d6.relay.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: one private SharedPreferences file, written with apply().
 */
class SharedPreferencesManager(context: Context) {

    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getSharedPref(): SharedPreferences = sharedPref

    /**
     * Returns "" when the key is not set.
     */
    fun getValueString(key: String): String = getValueString(key, "")

    /**
     * getString's platform type is nullable, so the elvis guarantees a non-null result.
     */
    fun getValueString(key: String, defaultValue: String): String =
        sharedPref.getString(key, defaultValue) ?: defaultValue

    /**
     * Reading a key that was saved with another type throws ClassCastException.
     */
    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPref.getBoolean(key, defaultValue)

    /**
     * apply() makes the value visible to reads at once but writes to disk in the background.
     */
    fun save(key: String, value: String) {
        sharedPref.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        sharedPref.edit().putBoolean(key, value).apply()
    }

    fun save(key: String, value: Long) {
        sharedPref.edit().putLong(key, value).apply()
    }

    fun save(key: String, value: HashSet<String>) {
        sharedPref.edit().putStringSet(key, value).apply()
    }

    fun removeValue(key: String) {
        sharedPref.edit().remove(key).apply()
    }

    companion object {
        /**
         * Renaming the file loses every stored value, tokens included.
         */
        private const val PREFS_NAME = "RelayPreferences"

        /**
         * These key strings are what is stored on the device, so changing one orphans the value
         * already saved under it.
         */
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        /** Epoch millis at which the access token expires */
        const val EXPIRES_AT = "EXPIRES_AT"
        /** The last User from v1/me, as JSON */
        const val USER = "USER"
        const val USER_DETAILS_REQUIRED = "USER_DETAILS_REQUIRED"
        const val APP_ID = "APP_ID"
        const val APP_LANGUAGE = "APP_LANGUAGE"
        /** The id of this installation on the relay server */
        const val INSTALLATION_ID = "INSTALLATION_ID"
        /** The installation id of the previous app, for the push token migration */
        const val D6_COMMS_INSTALLATION_ID = "D6_COMMS_INSTALLATION_ID"
        const val DEBUG_PUSH_NOTIFICATIONS = "DEBUG_PUSH_NOTIFICATIONS"
        const val DEBUG_FALLBACK_URLS = "DEBUG_FALLBACK_URLS"
        const val DELIVERD_NOTICES = "DELIVERD_NOTICES"
        const val FCM_TOKEN = "FCM_TOKEN"
        const val HUAWEI_TOKEN = "HUAWEI_TOKEN"
        const val SELECTED_COUNTRY = "SELECTED_COUNTRY"
        const val SHOW_MIGRATION_VIDEO = "SHOW_MIGRATION_VIDEO"
        const val SPLASH_AD = "SPLASH_AD"
        const val MODE = "MODE"
        const val ENV = "ENV"
        const val EVBERIA_ENV = "EVBERIA_ENV"
        const val CUSTOM_APP_ID = "CUSTOM_APP_ID"
        const val NOTICE_GROUP_METHOD = "NOTICE_GROUP_METHOD"
    }
}
