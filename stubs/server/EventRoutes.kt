// Stand-in for the app's backend: calendar events of the user's communities (a range, or one event).
package za.co.d6.relay.backend

import com.google.gson.JsonObject

internal fun BackendServer.eventRoutes() {
    // Seed events hold "start"/"end"; *_tz are the same instants in the community's offset (default +02:00).
    fun render(u: User, e: JsonObject): JsonObject {
        val c = community(e.str("community_id"))
        val allDay = e.bool("all_day") == true
        val (start, end) = parseTs(e.str("start"))!! to parseTs(e.str("end"))!!
        val offset = c.long("utc_offset_hours")?.toInt() ?: 2
        return obj("community_id" to c.str("id"), "community_name" to c.str("name"), "community_image" to c.str("image"), "id" to e.str("id"),
            "title" to e.str("title"), "description" to e.str("description"), "address" to e.str("address"), "start_date" to ts(start), "end_date" to ts(end),
            "all_day_start_date" to e.str("start")?.take(10)?.takeIf { allDay }, "all_day_end_date" to e.str("end")?.take(10)?.takeIf { allDay },
            "start_date_tz" to ts(start, offset), "end_date_tz" to ts(end, offset), "all_day" to allDay, "cancelled" to (e.bool("cancelled") == true),
            "recurrence_rules" to e.get("recurrence_rules"), "recurrence_string" to e.str("recurrence_string"), "updated" to (e.bool("updated") == true),
            "notice" to e.ids("notice_ids")?.let { obj("ids" to it) },
            "channels" to arr(c.objs("channels").filter { it.str("id") in e.ids("channel_ids").orEmpty() }.map { renderChannel(u, c, it) }))
    }
    fun visible(u: User) = seed.objs("events").filter { sees(u, it.str("community_id"), it.ids("channel_ids")) }

    route("POST", "v1/events/range") { r ->
        val b = r.json
        val (from, to) = parseTs(b.str("start_date"))!! to parseTs(b.str("end_date"))!!
        arr(visible(r.user).filter { e ->
            !parseTs(e.str("start"))!!.isAfter(to) && !parseTs(e.str("end"))!!.isBefore(from) && b.str("community_id")?.equals(e.str("community_id")) != false &&
                b.ids("channel_ids")?.let { ids -> e.ids("channel_ids").orEmpty().any { it in ids } } != false
        }.sortedBy { parseTs(it.str("start")) }.map { render(r.user, it) })
    }
    route("GET", "v1/events/{id}") { r -> render(r.user, visible(r.user).firstOrNull { it.str("id") == r.p(0) } ?: throw HttpError(404, "event_not_found")) }
}
