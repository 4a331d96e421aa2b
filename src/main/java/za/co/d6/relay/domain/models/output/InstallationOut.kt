package za.co.d6.relay.domain.models.output

/**
 * The installation id the server gave; updateInstallation needs it.
 */
data class InstallationOut(val id: String)
