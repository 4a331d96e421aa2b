/*
 * Carries a single non-null success flag for unlinking an installation.
 */
package za.co.d6.relay.data.network.responses

data class UnlinkInstallationResponse(val success: Boolean)
