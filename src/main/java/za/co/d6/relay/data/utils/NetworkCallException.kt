package za.co.d6.relay.data.utils

/**
 * A failed call to the server. errorMessage is the "message" of the error body; without one the
 * message is RELAY_DEFAULT_ERROR, which the UI shows as the generic error text.
 */
class NetworkCallException(errorMessage: String?) : Exception(errorMessage ?: RELAY_DEFAULT_ERROR) {
    companion object {
        /**
         * Changing this value changes the message every body-less failure carries.
         */
        const val RELAY_DEFAULT_ERROR = "RELAY_DEFAULT_ERROR"
    }
}
