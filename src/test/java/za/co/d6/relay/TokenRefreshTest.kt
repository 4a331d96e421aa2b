/*
 * Launches a signed-in app after the server has expired its access tokens. In the first test a new
 * token is stored and the user still loads. In the second, where refresh tokens are revoked too,
 * the session-expired message shows and the stored token is cleared.
 */
package za.co.d6.relay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.viewModels.MainViewModel

class TokenRefreshTest : AppTest() {

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        signIn()
        val expired = spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN)
        server.expireAccessTokens()
        launch()
        // Both must hold at once: a new token alone would not show that the call was retried and
        // the user loaded.
        waitUntil("the user loaded with a new token") {
            spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN) != expired &&
                    viewModel().user.value?.email == "lerato@example.org"
        }
        assertNotEquals("", spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN))
    }

    @Test
    fun aRefusedRefreshEndsTheSession() {
        signIn()
        server.expireAccessTokens()
        server.revokeRefreshTokens()
        launch()
        waitUntil("the session-expired message") { texts().contains(activity.getString(R.string.session_expired_message)) }
        assertEquals("", spm.getValueString(SharedPreferencesManager.ACCESS_TOKEN))
    }

    private fun viewModel(): MainViewModel =
        activity.getViewModel()
}
