package za.co.d6.relay.data.utils

/**
 * Base URLs of the backend hosts for one environment (Globals.ENV_PROD or ENV_STAGING); each ends
 * in "/" because every BaseNetworkService path is relative. The JVM system property
 * "relay.server.url", when set, replaces all of them, which is how tests and the start command
 * point the app at the backend on this machine ("relay.server.fallback.url" is then the fallback).
 */
class Environment(env: String) {

    /**
     * Read once when this Environment is built; setting the property later has no effect on it.
     * While it is set, fallbackFor ignores its argument.
     */
    private val override: String? = System.getProperty("relay.server.url")

    /**
     * Any env other than ENV_STAGING, an unknown one included, selects the production hosts.
     */
    private val staging = env == Globals.ENV_STAGING

    // The real hosts are not part of this code base; these are placeholders in a reserved domain.
    val relayBaseURL: String = override ?: if (staging) "https://staging-api.relay.example/" else "https://api.relay.example/"
    val identityBaseURL: String = override ?: if (staging) "https://staging-identity.relay.example/" else "https://identity.relay.example/"
    val mediaBaseURL: String = override ?: if (staging) "https://staging-media.relay.example/" else "https://media.relay.example/"
    val uploadsBaseURL: String = override ?: if (staging) "https://staging-uploads.relay.example/" else "https://uploads.relay.example/"

    /**
     * The second host of a base URL, tried when the first can't be reached.
     */
    fun fallbackFor(baseURL: String): String? =
        if (override != null) System.getProperty("relay.server.fallback.url") else baseURL.replaceFirst("://", "://fallback-")
}
