// Stand-in for the app's backend: communities (search, suggestions, subscriptions), channels, contacts, contact form, articles.
package za.co.d6.relay.backend

import com.google.gson.JsonObject
import java.time.Instant

internal fun BackendServer.renderChannel(u: User, c: JsonObject, ch: JsonObject) = obj(
    "id" to ch.str("id"), "name" to ch.str("name"), "can_subscribe" to (ch.bool("can_subscribe") == true),
    "is_subscribed" to (c.str("id") in u.communities && (ch.bool("can_subscribe") == false || ch.str("id") in u.channels)),
    "can_create" to staff(u, ch, "creators"), "can_publish" to staff(u, ch, "publishers"))

internal fun BackendServer.renderCommunity(u: User, c: JsonObject): JsonObject {
    val channels = c.objs("channels").map { renderChannel(u, c, it) }
    return c.without("invited", "contacts", "country", "region_id", "utc_offset_hours").also {
        it.addProperty("is_subscribed", c.str("id") in u.communities)
        it.add("channels", arr(channels))
        it.add("targetable_channels", arr(channels.filter { ch -> ch.bool("can_create") == true }))
    }
}

internal fun BackendServer.communityRoutes() {
    fun invited(u: User, c: JsonObject) = c.arr("invited").any { a -> listOf(u.email, u.phone).any { it != null && norm(it) == norm(a.asString) } }
    // Invite-only communities take only the addresses they invited.
    fun allowed(u: User, c: JsonObject) = c.also { if (it.bool("invite_only") == true && !invited(u, it) && it.str("id") !in u.communities) throw HttpError(403, "invite_only") }
    fun join(u: User, c: JsonObject) {
        if (u.communities.add(c.str("id")!!)) u.channels += c.objs("channels").filter { it.bool("default_subscribed") == true }.map { it.str("id")!! }
    }
    fun leave(u: User, c: JsonObject) {
        u.communities.remove(c.str("id"))
        u.channels -= c.objs("channels").map { it.str("id")!! }.toSet()
    }
    fun member(r: Req) = community(r.p(0)).also { if (it.str("id") !in r.user.communities) throw HttpError(403, "not_subscribed") }
    fun render(r: Req, list: List<JsonObject>) = arr(list.map { renderCommunity(r.user, it) })

    route("GET", "v1/communities/suggested") { r -> render(r, seed.objs("communities").filter { invited(r.user, it) && it.str("id") !in r.user.communities }) }
    route("GET", "v1/communities/search/countries") { seed.arr("countries") }
    // An app listed in app_communities finds only its own communities.
    route("POST", "v1/communities/search") { r ->
        val b = r.json
        val ofApp = seed.obj("app_communities")?.ids(b.str("app_id").orEmpty())
        render(r, seed.objs("communities").filter { c ->
            ofApp?.contains(c.str("id")) != false &&
            b.str("name")?.let { c.str("name")!!.contains(it.trim(), true) } != false && b.ids("countries")?.any { it.equals(c.str("country"), true) } != false &&
                b.ids("region_ids")?.contains(c.str("region_id")) != false
        })
    }
    // The user's communities become exactly the listed ones.
    route("POST", "v1/communities/sync") { r ->
        val wanted = r.json.ids("community_ids").orEmpty().map { allowed(r.user, community(it)) }
        seed.objs("communities").filter { it.str("id") in r.user.communities && it !in wanted }.forEach { leave(r.user, it) }
        wanted.forEach { join(r.user, it) }
        ok()
    }
    route("POST", "v1/communities/{id}/subscribe") { r -> join(r.user, allowed(r.user, community(r.p(0)))); ok() }
    route("POST", "v1/communities/{id}/unsubscribe") { r -> leave(r.user, community(r.p(0))); ok() }
    route("POST", "v1/communities/{id}/request-subscribe") { r ->
        if (community(r.p(0)).bool("invite_only") != true) throw HttpError(400, "not_invite_only")
        record("subscription_request", obj("community_id" to r.p(0)), "user_id" to r.user.id)
        ok()
    }
    route("GET", "v1/communities/{id}/contacts") { r -> member(r).arr("contacts") }
    route("GET", "v1/communities/{id}/channels") { r -> val c = member(r); arr(c.objs("channels").map { renderChannel(r.user, c, it) }) }
    route("POST", "v1/communities/{id}/contact-form") { r ->
        val c = member(r)
        if (c.bool("contact_form_enabled") != true) throw HttpError(403, "contact_form_disabled")
        val category = r.json.str("category_id")
        if (category != null && c.objs("contact_form_categories").none { it.str("id") == category }) throw HttpError(400, "unknown_category")
        if (r.json.str("text").isNullOrBlank()) throw HttpError(400, "text_required")
        record("contact_form", r.json, "community_id" to c.str("id"), "user_id" to r.user.id)
        ok()
    }

    fun channel(r: Req): JsonObject {
        val (c, ch) = channelOf(r.p(0)) ?: throw HttpError(404, "channel_not_found")
        if (c.str("id") !in r.user.communities) throw HttpError(403, "not_subscribed")
        if (ch.bool("can_subscribe") != true) throw HttpError(403, "channel_not_subscribable")
        return ch
    }
    route("POST", "v1/channels/{id}/subscribe") { r -> r.user.channels += channel(r).str("id")!!; ok() }
    route("POST", "v1/channels/{id}/unsubscribe") { r -> r.user.channels -= channel(r).str("id")!!; ok() }

    val updates = { seed.arr("subscription_updates") }
    route("GET", "v1/channels/subscription-updates") { r ->
        val c = community(r.q("community_id"))
        arr(updates().map { it.asJsonObject }.filter { it.str("user_id") == r.user.id && it.str("community_id") == c.str("id") }.map { s ->
            obj("id" to s.str("id"), "community_name" to c.str("name"), "community_image" to c.str("image"), "is_subscription" to s.bool("is_subscription"),
                "channels" to arr(c.objs("channels").filter { it.str("id") in s.ids("channel_ids").orEmpty() }.map { renderChannel(r.user, c, it) }),
                "created_at" to s.str("created_at"), "updated_at" to s.str("created_at"))
        })
    }
    route("DELETE", "v1/channels/subscription-updates/{id}") { r ->
        updates().remove(updates().firstOrNull { it.asJsonObject.str("id") == r.p(0) && it.asJsonObject.str("user_id") == r.user.id } ?: throw HttpError(404, "not_found"))
        ok()
    }

    // Articles (media host, no token): those for one of the given communities or for all, inside their dates.
    route("GET", "v1/articles") { r ->
        val ids = r.q("subscribed_ids").orEmpty().split(',')
        arr(seed.objs("articles").filter { a ->
            r.q("app_type") == "relay" && (a.arr("relay_community_ids").size() == 0 || a.arr("relay_community_ids").any { it.asString in ids }) &&
                parseTs(a.str("start_date"))?.isAfter(Instant.now()) != true && parseTs(a.str("end_date"))?.isBefore(Instant.now()) != true
        })
    }
}
