// Stand-in for the app's backend: notices (list and filters, reads, responses, albums, compose and publish), uploads, files, resources.
package za.co.d6.relay.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID

internal val RESPONSE_TYPES = listOf("response_text", "response_boolean", "response_choice", "response_file", "response_image")

/** The user's recipients a notice goes to: those in its recipient_ids, else the user's root recipient. */
internal fun BackendServer.recipientsOf(u: User, n: JsonObject) = n.ids("recipient_ids").let { ids -> u.recipients.filter { if (ids == null) it.bool("is_root") == true else it.str("id") in ids } }

internal fun BackendServer.visibleNotices(u: User) = notices.filter { n -> n.bool("published") != false && sees(u, n.str("community_id"), n.ids("channel_ids")) && recipientsOf(u, n).isNotEmpty() }

internal fun BackendServer.visibleNotice(u: User, id: String) = visibleNotices(u).firstOrNull { it.str("id") == id } ?: throw HttpError(404, "notice_not_found")

/** The body's recipient_id (one of the user's recipients of the notice), else the first of them. */
internal fun BackendServer.recipient(r: Req, n: JsonObject) = recipientsOf(r.user, n).map { it.str("id")!! }.let { ids ->
    (r.json.str("recipient_id") ?: ids.first()).also { if (it !in ids) throw HttpError(400, "unknown_recipient") }
}

private fun media(image: JsonObject) = obj("id" to image.str("id"), "type" to "image", "attributes" to image)

/** Component attributes as the app reads them, with the answers and payments of the given recipients. */
internal fun BackendServer.renderAttributes(c: JsonObject, rids: List<String>): JsonObject {
    val a = attrs(c).deepCopy()
    val id = c.str("id")!!
    val given = answers[id].orEmpty().filterKeys { it in rids }
    val byRecipient = { m: Map<String, JsonElement> -> JsonObject().also { o -> m.forEach { (k, v) -> o.add(k, v) } } }
    when (c.str("type")) {
        "album" -> {
            val medias = a.remove("medias").asJsonArray.map { it.asJsonObject }
            a.add("latest_medias", arr(medias.take(4).map { media(it) }))
            a.addProperty("more_count", maxOf(0, medias.size - 4))
        }
        "payment" -> {
            val paid = payments[id].orEmpty().filterKeys { it in rids }
            a.addProperty("id", id)
            a.add("payments_by_recipient_id", byRecipient(paid))
            a.addProperty("num_recipients_paid", paid.size)
            a.addProperty("num_recipients_unpaid", rids.size - paid.size)
        }
        "response_choice" -> a.objs("options").forEach { o -> o.add("selected_by_recipient_id", byRecipient(given.mapValues { (_, v) -> json(v.asJsonArray.any { it.asString == o.str("id") }) })) }
        in RESPONSE_TYPES -> a.add("answers_by_recipient_id", byRecipient(given))
    }
    if (c.str("type") in RESPONSE_TYPES) {
        a.addProperty("num_recipients_answered", given.size)
        a.addProperty("num_recipients_unanswered", rids.size - given.size)
    }
    return a
}

internal fun BackendServer.renderNotice(u: User, n: JsonObject, recipients: List<JsonObject>): JsonObject {
    val c = community(n.str("community_id"))
    val rids = recipients.map { it.str("id")!! }
    return obj("hash" to "${n.str("id")}:${rids.joinToString(",")}", "notice_id" to n.str("id"), "community_id" to c.str("id"),
        "community_name" to c.str("name"), "community_image" to c.str("image"), "title" to n.str("title"),
        "components" to arr(n.objs("components").map { obj("id" to it.str("id"), "type" to it.str("type"), "attributes" to renderAttributes(it, rids)) }),
        "is_read" to (n.str("id") in u.read), "important" to (n.bool("important") == true), "recipients" to arr(recipients),
        "created_at" to n.str("created_at"), "updated_at" to (n.str("updated_at") ?: n.str("created_at")))
}

internal fun BackendServer.noticeRoutes() {
    route("POST", "v1/notices/get") { r ->
        val (u, b) = r.user to r.json
        val list = visibleNotices(u).sortedByDescending { parseTs(it.str("created_at")) }.filter { n ->
            b.str("community_id")?.equals(n.str("community_id")) != false && b.str("notice_id")?.equals(n.str("id")) != false &&
                (b.bool("unread_only") != true || n.str("id") !in u.read) && (b.bool("important_only") != true || n.bool("important") == true) &&
                b.str("search")?.let { s -> (n.objs("components").map { attrs(it).str("text") } + n.str("title")).any { it?.contains(s, true) == true } } != false &&
                b.ids("channel_ids")?.let { ids -> n.ids("channel_ids").orEmpty().any { it in ids } } != false &&
                b.ids("only_comp_types")?.let { types -> n.objs("components").any { it.str("type") in types } } != false
        }.map { n -> n to recipientsOf(u, n).filter { b.ids("recipient_ids")?.contains(it.str("id")) != false } }.filter { it.second.isNotEmpty() }
        arr(list.page(b).map { (n, rs) -> renderNotice(u, n, rs) })
    }
    route("POST", "v1/notices/{id}/read") { r -> r.user.read += visibleNotice(r.user, r.p(0)).str("id")!! }
    route("POST", "v1/notices/{id}/unread") { r -> r.user.read -= visibleNotice(r.user, r.p(0)).str("id")!! }
    for (kind in listOf("opened", "push-delivered")) route("POST", "v1/notices/{id}/$kind") { r ->
        visibleNotice(r.user, r.p(0))
        record(kind.replace('-', '_'), r.json, "notice_id" to r.p(0), "user_id" to r.user.id)
    }
    route("POST", "v1/notices/delivered") { r -> record("delivered", r.json, "user_id" to r.user.id) }
    route("POST", "v1/notices/analytics/components/action") { r ->
        val id = r.json.str("component_id")
        if (visibleNotices(r.user).none { n -> n.objs("components").any { it.str("id") == id } }) throw HttpError(400, "unknown_component")
        record("component_action", r.json, "user_id" to r.user.id)
    }

    route("POST", "v1/notices/{id}/responses/send") { r ->
        val n = visibleNotice(r.user, r.p(0))
        val rid = recipient(r, n)
        val given = r.json.objs("responses").associate { x ->
            val c = n.objs("components").firstOrNull { it.str("id") == x.str("component_id") && it.str("type") == x.str("type") && it.str("type") in RESPONSE_TYPES }
                ?: throw HttpError(400, "unknown_response_component")
            val missing = HttpError(400, "answer_required")
            c.str("id")!! to when (c.str("type")) {
                "response_text" -> json(x.str("answer")?.takeIf { it.isNotBlank() } ?: throw missing)
                "response_boolean" -> json(x.bool("answer") ?: throw missing)
                "response_choice" -> {
                    val chosen = x.ids("option_ids") ?: throw missing
                    if (!attrs(c).objs("options").map { it.str("id") }.containsAll(chosen) || (attrs(c).bool("single_selection") == true && chosen.size > 1)) throw HttpError(400, "invalid_options")
                    arr(chosen)
                }
                else -> {
                    val image = c.str("type") == "response_image"
                    val f = store(x.str("file_name") ?: if (image) "image.jpg" else "file", null, Base64.getMimeDecoder().decode(x.str(if (image) "image" else "file") ?: throw missing))
                    if (image) obj("url" to f.url, "thumbnail_url" to f.url) else obj("file_url" to f.url, "file_mime_type" to f.mime)
                }
            }
        }
        if (n.objs("components").any { it.str("type") in RESPONSE_TYPES && attrs(it).bool("required") == true && it.str("id") !in given && answers[it.str("id")]?.containsKey(rid) != true })
            throw HttpError(400, "required_response_missing")
        given.forEach { (id, v) -> answers.getOrPut(id) { mutableMapOf() }[rid] = v }
    }

    route("GET", "v1/notices/albums/{id}") { r ->
        val c = visibleNotices(r.user).flatMap { it.objs("components") }.firstOrNull { it.str("id") == r.p(0) && it.str("type") == "album" } ?: throw HttpError(404, "album_not_found")
        obj("id" to c.str("id"), "name" to attrs(c).str("album_name"), "medias" to arr(attrs(c).objs("medias").map { media(it) }))
    }

    // Compose: a notice made of text and uploaded files, visible once published; both steps need the channels' staff rights.
    fun upload(id: String?) = uploads[id] ?: throw HttpError(400, "unknown_file")
    fun image(id: String?) = upload(id).let { obj("id" to it.id, "url" to it.url, "thumbnail_url" to it.url, "medium_url" to it.url, "file_name" to it.name, "mime_type" to it.mime,
        "sharing_downloading_enabled" to true, "bytes" to it.bytes.size) }
    fun rights(u: User, n: JsonObject, role: String) = n.ids("channel_ids").orEmpty().let { ids ->
        val chs = community(n.str("community_id")).objs("channels").filter { ids.isEmpty() || it.str("id") in ids }
        if (chs.none { staff(u, it, role) } || (ids.isNotEmpty() && (chs.size < ids.size || !chs.all { staff(u, it, role) }))) throw HttpError(403, "not_a_${role.dropLast(1)}")
    }
    route("POST", "v1/notices") { r ->
        val b = r.json
        if (community(b.str("community_id")).str("id") !in r.user.communities) throw HttpError(403, "not_subscribed")
        rights(r.user, b, "creators")
        if (b.str("title").isNullOrBlank()) throw HttpError(400, "title_required")
        val components = b.objs("components").map { x ->
            obj("id" to UUID.randomUUID().toString(), "type" to x.str("type"), "attributes" to when (x.str("type")) {
                "text" -> obj("text" to x.str("text"), "media_type" to (x.str("media_type") ?: "plain"))
                "image" -> image(x.str("image_id"))
                "album" -> obj("album_name" to null, "medias" to arr(x.objs("medias").map { image(it.str("image_id")) }))
                "file" -> upload(x.str("file_id")).let { obj("url" to it.url, "file_name" to it.name, "mime_type" to it.mime, "bytes" to it.bytes.size) }
                else -> throw HttpError(400, "unsupported_component")
            })
        }
        val id = UUID.randomUUID().toString()
        notices += obj("id" to id, "community_id" to b.str("community_id"), "channel_ids" to b.ids("channel_ids"), "title" to b.str("title"),
            "published" to false, "author_id" to r.user.id, "components" to arr(components), "created_at" to now())
        obj("id" to id)
    }
    route("POST", "v1/notices/{id}/publish") { r ->
        val n = notices.firstOrNull { it.str("id") == r.p(0) && it.str("author_id") == r.user.id } ?: throw HttpError(404, "notice_not_found")
        rights(r.user, n, "publishers")
        n.addProperty("published", true)
        n.addProperty("created_at", now())
        obj("id" to n.str("id"))
    }

    // Uploads (multipart, part "file"); the files they and the seed point at are served under files/.
    route("POST", "v1/files") { r ->
        r.user
        val boundary = r.ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val part = String(r.body, Charsets.ISO_8859_1).split("--$boundary").map { it.removePrefix("\r\n") }
            .firstOrNull { boundary.isNotEmpty() && "filename=" in it.substringBefore("\r\n\r\n") } ?: throw HttpError(400, "file_required")
        val head = part.substringBefore("\r\n\r\n")
        val f = store(Regex("filename=\"([^\"]+)\"").find(head)?.groupValues?.get(1) ?: "file",
            Regex("(?i)content-type:\\s*([^\\r\\n;]+)").find(head)?.groupValues?.get(1)?.trim()?.takeIf { it != "application/octet-stream" },
            part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        obj("id" to f.id, "url" to f.url, "file_name" to f.name, "mime_type" to f.mime, "bytes" to f.bytes.size)
    }
    route("GET", "files/{*}") { r ->
        val path = r.p(0)
        uploads[path.substringBefore('/')]?.takeIf { path.substringAfter('/') == it.name }
            ?: Upload(path, path, mimeOf(path), sampleBody(path), "")
    }

    // Resources: the files, images, videos and albums of the notices the user sees.
    route("POST", "v1/resources/get") { r ->
        val b = r.json
        val types = listOf("file", "image", "youtube_video", "album").filter { b.ids("only_comp_types")?.contains(it) != false }
        val categories = seed.objs("communities").flatMap { it.objs("resource_categories") }
        arr(visibleNotices(r.user).sortedByDescending { parseTs(it.str("created_at")) }.filter { n ->
            b.str("community_id")?.equals(n.str("community_id")) != false && b.ids("channel_ids")?.let { ids -> n.ids("channel_ids").orEmpty().any { it in ids } } != false
        }.flatMap { n -> n.objs("components").map { n to it } }.filter { (_, c) ->
            c.str("type") in types && b.ids("category_ids")?.let { ids -> attrs(c).ids("category_ids").orEmpty().any { it in ids } } != false
        }.page(b).map { (n, c) ->
            val a = renderAttributes(c, emptyList()).also { it.addProperty("id", c.str("id")); it.remove("category_ids") }
            a.add("categories", arr(categories.filter { it.str("id") in attrs(c).ids("category_ids").orEmpty() }))
            obj("id" to c.str("id"), "notice_id" to n.str("id"), "notice_title" to n.str("title"), "community_image" to community(n.str("community_id")).str("image"),
                "type" to c.str("type"), "attributes" to a, "created_at" to n.str("created_at"), "updated_at" to (n.str("updated_at") ?: n.str("created_at")))
        })
    }
}

/** Bodies for the seed's file URLs: a 1x1 PNG for images, else a line of text (in HTML for .html). */
internal fun sampleBody(name: String): ByteArray = if (mimeOf(name).startsWith("image/"))
    Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
else (if (name.endsWith(".html")) "<html><body><p>$name</p></body></html>" else "Sample file $name\n").toByteArray()
