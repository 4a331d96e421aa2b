/*
 * Adds headers for the bundle name, the stored app id and the app version to every request passing
 * through OkHttp. If building them throws, the request is sent unchanged.
 */
package za.co.d6.relay.data.network

import android.content.Context

import java.io.IOException

import org.koin.java.KoinJavaComponent.inject

import okhttp3.Interceptor
import okhttp3.Response

import za.co.d6.relay.data.local.SharedPreferencesManager

class HeaderInterceptor(val context: Context) : Interceptor {
    /**
     * Koin resolves this lazily on first access, which happens inside the try in intercept.
     */
    val spm: SharedPreferencesManager by inject(
        SharedPreferencesManager::class.java
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // addHeader appends, so an existing header with the same name stays. A null
            // versionName makes OkHttp throw, and the catch below then takes over.
            chain.request().newBuilder()
                .addHeader("X-Relay-Bundle", packageInfo.packageName)
                .addHeader("X-Relay-App-Id", spm.getValueString(SharedPreferencesManager.APP_ID))
                .addHeader("X-Relay-App-Version", packageInfo.versionName)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to the original request without the app headers
            chain.request()
        }
        return chain.proceed(request)
    }
}
