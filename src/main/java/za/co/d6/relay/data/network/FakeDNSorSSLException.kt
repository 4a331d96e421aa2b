package za.co.d6.relay.data.network

import java.io.IOException

/**
 * A host name or certificate that does not belong to the expected server.
 */
class FakeDNSorSSLException(message: String? = null) : IOException(message)
