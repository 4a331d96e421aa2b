/*
 * Wraps one non-null installation identifier string that cannot be reassigned.
 */
package za.co.d6.relay.data.network.requests

data class MigratePushTokenRequest(
    val installationId: String
)
