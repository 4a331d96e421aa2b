/*
 * Carries only a success flag from the push-token migration response.
 */
package za.co.d6.relay.data.network.responses

data class MigratePushTokenResponse(
    val success: Boolean
)
