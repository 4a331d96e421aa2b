/*
 * Mutable installation data with optional FCM and Huawei tokens, plus a version, an app id and
 * production and debug flags.
 */
package za.co.d6.relay.domain.models.input

data class InstallationIn(
    var fcmToken: String?,
    var huaweiToken: String?,
    var version: String,
    var isProduction: Boolean,
    var appId: String,
    var debug: Boolean
)
