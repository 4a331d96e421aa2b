/*
 * Holds nullable FCM and Huawei tokens, so either may be absent, with version, app id and two
 * flags.
 */
package za.co.d6.relay.data.network.requests

data class InstallationRequest(
    var fcm_token: String?,
    var huawei_token: String?,
    var version: String,
    var is_production: Boolean,
    var app_id: String,
    var debug_push_notifications: Boolean
)
