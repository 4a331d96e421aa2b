/*
 * Points the upload client at the environment's uploadsBaseURL. Its init attaches the
 * Koin-injected TokenAuthenticator to okHttpClient, so Koin must provide that authenticator before
 * construction.
 */
package za.co.d6.relay.data.network

import android.content.Context

import org.koin.java.KoinJavaComponent.inject

import za.co.d6.relay.data.utils.Environment

class RelayUploadsAPIClient(context: Context, val environment: Environment) :
    APIClient(context, environment.uploadsBaseURL) {

    private val auth: TokenAuthenticator by inject(
        TokenAuthenticator::class.java
    )

    init {
        okHttpClient.authenticator(auth)
    }
}
