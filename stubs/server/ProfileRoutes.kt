// Stand-in for the app's backend: the signed-in user (profile, names, e-mail and phone changes by code, access key, ratings).
package za.co.d6.relay.backend

internal fun BackendServer.profileRoutes() {
    fun info(u: User) = obj("sub" to u.id, "given_name" to u.firstName, "family_name" to u.lastName, "email" to u.email, "phone_number" to u.phone)

    route("GET", "connect/userinfo") { r -> info(r.user) }
    route("PUT", "api/me") { r ->
        val first = r.json.str("given_name")?.trim().orEmpty()
        val last = r.json.str("family_name")?.trim().orEmpty()
        if (first.isEmpty() || last.isEmpty()) throw HttpError(400, "names_required")
        r.user.firstName = first
        r.user.lastName = last
        r.user.recipients.filter { it.bool("is_root") == true }.forEach { it.addProperty("name", "$first $last") }
        info(r.user)
    }

    // A change of e-mail or phone number sends a code to the new address; verify sets it.
    fun change(r: Req, address: String?, channel: String): String {
        if (address == null || (if (channel == "email") '@' !in address else norm(address).length < 9)) throw HttpError(400, "invalid_address")
        if (userByAddress(address) != null) throw HttpError(400, "address_in_use")
        sendCode(channel, address)
        return address
    }
    fun verify(r: Req, pending: String?, key: String): String {
        val address = r.json.str(key)
        if (pending == null || norm(pending) != norm(address)) throw HttpError(400, "no_pending_change")
        checkCode(address, r.json.str("verification_token"))
        return pending
    }
    route("POST", "api/me/email") { r -> r.user.pendingEmail = change(r, r.json.str("email"), "email"); ok() }
    route("POST", "api/me/email/verify") { r -> r.user.email = verify(r, r.user.pendingEmail, "email"); r.user.pendingEmail = null; info(r.user) }
    route("POST", "api/me/phone_number") { r -> r.user.pendingPhone = change(r, r.json.str("phone") ?: r.json.str("phone_number"), "sms"); ok() }
    route("POST", "api/me/phone_number/verify") { r -> r.user.phone = verify(r, r.user.pendingPhone, "phone_number"); r.user.pendingPhone = null; info(r.user) }

    route("GET", "api/me/profileck") { r -> obj("key" to (r.user.accessKey ?: token().take(32).also { r.user.accessKey = it })) }

    route("GET", "v1/me") { r ->
        val u = r.user
        installations[r.q("installation_id").orEmpty()]?.takeIf { it.str("user_id") == null }?.addProperty("user_id", u.id)
        obj("id" to u.id, "phone_number" to u.phone, "first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email,
            "show_rate_app" to u.showRateApp, "communities" to arr(u.communities.map { renderCommunity(u, community(it)) }))
    }

    route("POST", "v1/ratings/submit") { r ->
        record("rating", r.json, "user_id" to r.user.id)
        r.user.showRateApp = false
        ok()
    }
    route("POST", "v1/installations/{id}/remind-app-rating-later") { r ->
        record("remind_rating_later", obj("installation_id" to r.p(0)), "user_id" to r.user.id)
        r.user.showRateApp = false
        ok()
    }
}
