/*
 * Holds an installation id, kept as a String rather than a UUID.
 */
package za.co.d6.relay.data.network.responses

data class InstallationResponse(val id: String)
