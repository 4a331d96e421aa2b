/*
 * Builds display strings that describe the app and the device: the app label with a fixed version
 * suffix, the Android release with its API level, the bare API level, the device model, and an
 * environment-and-mode line. Every function sits in the companion object and keeps no state, so
 * callers need no instance. The functions that take a Context use it only to read string
 * resources.
 */
package za.co.d6.relay.utils

import android.content.Context
import android.os.Build
import java.lang.reflect.Field
import org.koin.core.component.KoinComponent
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals

class VersionHelper: KoinComponent {

    companion object {

        /**
         * Appends a literal version suffix to the side_menu_name resource; the suffix is not read
         * from the build, so it changes only when edited here.
         */
        fun getAppVersion(context: Context): String {
            val name: String = context.getString(R.string.side_menu_name)
            return name + " v100.0.13(4)"
        }

        fun getAndroidVersionLong(): String {
            val releaseVersion = Build.VERSION.RELEASE
            val builder = StringBuilder()
            builder.append(releaseVersion)
            // Walks every public field of Build.VERSION_CODES and appends " • sdk N" for each
            // constant whose value equals SDK_INT, so release "14" on API 34 gives "14 • sdk 34";
            // the suffix is added once per matching constant.
            val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
            for (field in fields) {
                val fieldName = field.name
                var fieldValue = -1
                try {
                    // These fields are static, so the receiver argument is ignored; if the read
                    // throws, fieldValue stays -1 and cannot equal SDK_INT.
                    fieldValue = field.getInt(Any())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                if (fieldValue == Build.VERSION.SDK_INT) {
                    builder.append(" \u2022 ")
                    builder.append("sdk ")
                    builder.append(fieldValue)
                }
            }
            return builder.toString()
        }

        fun getAndroidVersionShort(): String {
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            return sdkVersion
        }

        /**
         * Produces "<env label>: <environment> • <mode label>: <mode>" from string resources; an
         * env other than ENV_PROD or ENV_STAGING leaves nothing after the first colon.
         */
        fun getModeEnv(context: Context, mode: String, env: String): String {
            val builder = StringBuilder()
            builder.append(context.getString(R.string.env_label))
            builder.append(": ")
            if (env==Globals.ENV_PROD) {
                builder.append(context.getString(R.string.production_environment))
            } else if (env==Globals.ENV_STAGING) {
                builder.append(context.getString(R.string.staging_environment))
            }
            builder.append(" \u2022 ")
            builder.append(context.getString(R.string.mode_label))
            builder.append(": ")
            // A mode matching none of the branches appends nothing, so the line ends in ": ";
            // MODE_TRANSLATOR appends a literal instead of a resource.
            when (mode) {
                Globals.MODE_DEFAULT -> {
                    builder.append(context.getString(R.string._default))
                }
                Globals.MODE_THE_LAB -> {
                    builder.append(context.getString(R.string.the_lab))
                }
                Globals.MODE_SALES -> {
                    builder.append(context.getString(R.string.sales))
                }
                Globals.MODE_CUSTOM -> {
                    builder.append(context.getString(R.string.custom))
                }
                Globals.MODE_PLAY_STORE -> {
                    builder.append(context.getString(R.string.play_store_review))
                }
                Globals.MODE_TRANSLATOR -> {
                    builder.append("Translator")
                }
            }
            return builder.toString()
        }

        fun getDeviceModel(): String {
            val deviceModel = Build.MODEL
            return deviceModel
        }
    }
}
