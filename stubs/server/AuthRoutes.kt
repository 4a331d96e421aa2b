// Stand-in for the app's backend: sign-in by one-time code, tokens, registration, migration, installations, block message.
package za.co.d6.relay.backend

import com.google.gson.JsonObject
import java.util.UUID

internal fun BackendServer.authRoutes() {
    fun app(id: String?) { if (seed.arr("apps").none { it.asString == id }) throw HttpError(400, "unknown_app_id") }
    fun phone(r: Req) = r.json.str("phone")?.takeIf { norm(it).length >= 9 } ?: throw HttpError(400, "invalid_phone_number")

    route("POST", "api/verify_email/android") { r ->
        app(r.json.str("app_id"))
        sendCode("email", r.json.str("email")?.takeIf { '@' in it } ?: throw HttpError(400, "invalid_email"))
        ok()
    }
    route("POST", "api/verify_phone_number/android") { r -> app(r.json.str("app_id")); sendCode("sms", phone(r)); ok() }
    route("POST", "api/verify_phone_number/voice") { r -> sendCode("voice", phone(r), reuse = true); ok() }

    route("POST", "connect/token") { r ->
        val f = r.form
        if (f["client_id"] == null) throw HttpError(400, "invalid_client")
        when (val grant = f["grant_type"]) {
            "email_token", "phone_number_token" -> {
                val email = grant == "email_token"
                val address = f[if (email) "email" else "phone_number"]
                checkCode(address, f["verification_token"])
                issueTokens(userByAddress(address!!) ?: rootRecipient(User(UUID.randomUUID().toString(), address.takeIf { email }, address.takeIf { !email }, null, null, false)).also { users += it })
            }
            "refresh_token" -> issueTokens(users.first { it.id == (refresh[f["refresh_token"]] ?: throw HttpError(400, "invalid_grant")) }, f["refresh_token"])
            else -> throw HttpError(400, "unsupported_grant_type")
        }
    }

    route("POST", "v1/register") { r -> obj("registered" to true, "details_required" to (r.user.firstName.isNullOrBlank() || r.user.lastName.isNullOrBlank())) }
    route("POST", "v1/migration") { r -> record("migration", obj("user_id" to r.user.id)); ok() }
    route("GET", "v1/migration/video") { obj("youtube_video_id" to seed.str("migration_video_id")) }
    route("POST", "relay_migrated.php") { r ->
        val known = seed.arr("legacy_installations").any { it.asString == r.json.str("installationId") }
        if (known) record("migrated_push_token", r.json)
        obj("success" to known)
    }

    route("GET", "v1/block") { r ->
        val b = seed.obj("blocks")?.obj(r.q("app_id").orEmpty())
        obj("show" to (b != null), "title" to b?.str("title"), "body" to b?.str("body"), "action" to b?.str("action"))
    }

    // An unlinked installation goes to the next user who updates it.
    fun installation(r: Req): JsonObject = (installations[r.p(0)] ?: throw HttpError(404, "installation_not_found")).also {
        if (it.str("user_id") == null) it.addProperty("user_id", r.user.id)
        if (it.str("user_id") != r.user.id) throw HttpError(403, "forbidden")
    }
    fun fill(i: JsonObject, b: JsonObject): JsonObject {
        for (k in listOf("fcm_token", "huawei_token", "version", "is_production", "debug_push_notifications")) i.add(k, b.get(k) ?: json(null))
        return i.without("user_id")
    }
    route("POST", "v1/installations") { r ->
        app(r.json.str("app_id"))
        val id = UUID.randomUUID().toString()
        fill(obj("id" to id, "app_id" to r.json.str("app_id"), "user_id" to r.user.id).also { installations[id] = it }, r.json)
    }
    route("PUT", "v1/installations/{id}") { r -> fill(installation(r), r.json) }
    route("POST", "v1/installations/{id}/unlink") { r -> installation(r).add("user_id", json(null)); ok() }
}
