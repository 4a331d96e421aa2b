package za.co.d6.relay.data.network

import java.io.IOException

/**
 * The session can no longer be authorised (the token could not be refreshed); the app logs out.
 */
class UnauthorizedException(message: String? = null) : IOException(message)
