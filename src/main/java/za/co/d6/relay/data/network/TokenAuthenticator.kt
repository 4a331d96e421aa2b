package za.co.d6.relay.data.network

import android.content.Context

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager

/**
 * Answers a 401 on an authorised call by refreshing the access token once with the stored refresh
 * token (connect/token on the identity host) and retrying the call with the new bearer token. When
 * the refresh is refused the 401 stands, and APIClient turns it into UnauthorizedException.
 */
class TokenAuthenticator(
    private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val identityNetworkService: BaseNetworkService
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Calls sent without a token are never refreshed.
        val used = response.request().header("Authorization") ?: return null
        // A retried call that fails again is not retried a second time.
        if (response.priorResponse() != null) return null

        // Serialises refreshes so that parallel 401s do not each spend the stored refresh token.
        synchronized(this) {
            // Empty means no stored token, so the refresh below decides.
            val current = sharedPreferencesManager.getValueString(SharedPreferencesManager.ACCESS_TOKEN)
            // Another call refreshed the token while this one waited.
            if (current.isNotEmpty() && used != "Bearer $current") return withToken(response, current)

            val refreshToken = sharedPreferencesManager.getValueString(SharedPreferencesManager.REFRESH_TOKEN)
            if (refreshToken.isEmpty()) return null
            // execute() blocks, running on the thread of the call that got the 401.
            val refreshed = identityNetworkService.refreshToken(
                "refresh_token",
                context.getString(R.string.identity_client_id),
                context.getString(R.string.identity_client_secret),
                refreshToken
            ).execute()
            val tokens = refreshed.body()
            if (!refreshed.isSuccessful || tokens == null) return null

            sharedPreferencesManager.save(SharedPreferencesManager.ACCESS_TOKEN, tokens.access_token)
            sharedPreferencesManager.save(SharedPreferencesManager.REFRESH_TOKEN, tokens.refresh_token)
            // expires_in is in seconds. For example, 3600 stores now + 3,600,000 ms.
            sharedPreferencesManager.save(
                SharedPreferencesManager.EXPIRES_AT,
                System.currentTimeMillis() + tokens.expires_in * 1000L
            )
            return withToken(response, tokens.access_token)
        }
    }

    private fun withToken(response: Response, token: String): Request =
        response.request().newBuilder().header("Authorization", "Bearer $token").build()
}
