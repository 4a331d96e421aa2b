/*
 * Carries the version and two flags; either push token string may be null.
 */
package za.co.d6.relay.data.network.requests

data class UpdateInstallationRequest(
    var fcm_token: String?,
    var huawei_token: String?,
    var version: String,
    var is_production: Boolean,
    var debug_push_notifications: Boolean
)
