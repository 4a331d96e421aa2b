// Stand-in for the app's backend (relay, identity, media and uploads hosts on one local server): routing, auth, state, JSON helpers.
package za.co.d6.relay.backend

import com.google.gson.*
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.*
import java.time.format.DateTimeFormatter
import java.util.UUID

/** A code "sent" by `email`, `sms` or `voice`. */
data class OutboxMessage(val channel: String, val address: String, val code: String)

/** Answered as `{"message": ...}` with the status. */
class HttpError(val status: Int, message: String) : Exception(message)

class User(val id: String, var email: String?, var phone: String?, var firstName: String?, var lastName: String?, var showRateApp: Boolean) {
    val communities = linkedSetOf<String>()
    val channels = mutableSetOf<String>()
    val read = mutableSetOf<String>()
    val recipients = mutableListOf<JsonObject>()
    var accessKey: String? = null
    var pendingEmail: String? = null
    var pendingPhone: String? = null
}

class Upload(val id: String, val name: String, val mime: String, val bytes: ByteArray, val url: String)

class Req(private val server: BackendServer, val ex: HttpExchange, val params: List<String>, val body: ByteArray) {
    val json: JsonObject by lazy { if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
    val form: Map<String, String> by lazy { parseForm(String(body, Charsets.UTF_8)) }
    val user: User by lazy { server.authenticate(ex.requestHeaders.getFirst("Authorization")) }
    fun q(name: String) = parseForm(ex.requestURI.rawQuery)[name]
    fun p(i: Int) = params[i]
}

/**
 * `start()` binds 127.0.0.1 on a free port and answers from in-memory state seeded from [seedPath]. In the seed `{base}` is the base
 * URL, "#p:n" the UUID pppppppp-0000-4000-8000-nnnnnnnnnnnn (p padded with 0s), "@N" today + N days, "@NTHH:mm" that day at HH:mm UTC.
 */
class BackendServer(private val seedPath: String = "stubs/server/seed.json") {
    private var http: HttpServer? = null
    private val routes = mutableListOf<Triple<String, Regex, (Req) -> Any?>>()
    private val random = SecureRandom()
    private val sent = mutableListOf<OutboxMessage>()
    private val records = mutableListOf<Pair<String, JsonObject>>()
    internal var base = ""
    internal lateinit var seed: JsonObject
    internal val users = mutableListOf<User>()
    internal val notices = mutableListOf<JsonObject>()
    internal val access = mutableMapOf<String, Pair<String, Long>>()
    internal val refresh = mutableMapOf<String, String>()
    internal val codes = mutableMapOf<String, String>()
    internal val installations = mutableMapOf<String, JsonObject>()
    internal val uploads = mutableMapOf<String, Upload>()
    internal val answers = mutableMapOf<String, MutableMap<String, JsonElement>>()
    internal val payments = mutableMapOf<String, MutableMap<String, JsonArray>>()
    internal val evberiaPayments = mutableMapOf<String, JsonObject>()
    internal val paidBySdk = mutableSetOf<String>()

    /** Every code sent so far, oldest first. */
    val outbox: List<OutboxMessage> get() = synchronized(this) { sent.toList() }

    /** The last code sent to an e-mail address or phone number (any formatting), or null. */
    fun lastCode(address: String): String? = synchronized(this) { sent.lastOrNull { norm(it.address) == norm(address) }?.code }

    /** Bodies sent to the endpoints that only record: contact_form, rating, remind_rating_later, component_action, opened,
     *  delivered, push_delivered, subscription_request, migrated_push_token, migration. */
    fun recorded(kind: String): List<JsonObject> = synchronized(this) { records.filter { it.first == kind }.map { it.second } }

    /** Test hook: every access token issued so far becomes invalid (401); refresh tokens still work. */
    fun expireAccessTokens() = synchronized(this) { access.replaceAll { _, v -> v.first to 0L } }

    /** Test hook: every refresh token is refused from now on (400 invalid_grant). */
    fun revokeRefreshTokens() = synchronized(this) { refresh.clear() }

    /** Test hook: the payment SDK stand-in reports this evberia payment as paid. */
    fun markEvberiaPaid(paymentId: String) = synchronized(this) { paidBySdk += paymentId; Unit }
    fun markEvberiaPaid(paymentId: UUID) = markEvberiaPaid(paymentId.toString())

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        base = "http://127.0.0.1:${server.address.port}/"
        load()
        authRoutes(); profileRoutes(); communityRoutes(); noticeRoutes(); paymentRoutes(); eventRoutes()
        server.createContext("/") { serve(it) }
        server.start()
        http = server
        return base
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun load() {
        val text = File(seedPath).readText().replace("{base}", base)
            .replace(Regex("\"#([0-9a-f]{1,8}):(\\d{1,12})\"")) { "\"${it.groupValues[1].padEnd(8, '0')}-0000-4000-8000-${it.groupValues[2].padStart(12, '0')}\"" }
            .replace(Regex("\"@(-?\\d+)(T\\d\\d:\\d\\d)?\"")) { m ->
                val day = LocalDate.now(ZoneOffset.UTC).plusDays(m.groupValues[1].toLong())
                "\"" + (if (m.groupValues[2].isEmpty()) "$day" else ts(day.atTime(LocalTime.parse(m.groupValues[2].drop(1))).toInstant(ZoneOffset.UTC))) + "\""
            }
        seed = JsonParser.parseString(text).asJsonObject
        notices += seed.objs("notices")
        // A seed image needs only a url; the other image keys default from it.
        for (a in notices.flatMap { it.objs("components") }.flatMap { if (it.str("type") == "album") attrs(it).objs("medias") else listOf(attrs(it)).filter { _ -> it.str("type") == "image" } }) {
            val url = a.str("url")!!
            listOf("thumbnail_url" to url, "medium_url" to url, "file_name" to url.substringAfterLast('/'), "mime_type" to mimeOf(url), "sharing_downloading_enabled" to true)
                .forEach { (k, v) -> if (!a.has(k)) a.add(k, json(v)) }
        }
        for (s in seed.objs("users")) users += rootRecipient(User(s.str("id")!!, s.str("email"), s.str("phone_number"), s.str("first_name"), s.str("last_name"), s.bool("show_rate_app") ?: false).also { u ->
            u.communities += s.ids("communities").orEmpty()
            u.channels += s.ids("channels").orEmpty()
            u.read += s.ids("read").orEmpty()
            u.recipients += s.objs("recipients")
        })
        for (t in seed.objs("tokens")) {
            access[t.str("access_token")!!] = t.str("user_id")!! to System.currentTimeMillis() + 3_600_000
            refresh[t.str("refresh_token")!!] = t.str("user_id")!!
        }
    }

    internal fun route(method: String, pattern: String, handler: (Req) -> Any?) {
        routes += Triple(method, Regex(pattern.replace("{*}", "(.+)").replace(Regex("\\{\\w+}"), "([^/]*)")), handler)
    }

    private fun serve(ex: HttpExchange) {
        val path = URLDecoder.decode(ex.requestURI.rawPath.removePrefix("/"), "UTF-8")
        val body = ex.requestBody.readBytes()
        var status = 200
        var type = "application/json"
        val out = try {
            synchronized(this) {
                val matches = routes.filter { it.second.matches(path) }
                val r = matches.firstOrNull { it.first == ex.requestMethod } ?: throw HttpError(if (matches.isEmpty()) 404 else 405, "not_found")
                when (val result = r.third(Req(this, ex, r.second.matchEntire(path)!!.groupValues.drop(1), body))) {
                    is Upload -> result.bytes.also { type = result.mime }
                    is JsonElement -> gson.toJson(result).toByteArray()
                    else -> "{}".toByteArray()
                }
            }
        } catch (e: Exception) {
            if (e !is HttpError) e.printStackTrace()
            status = (e as? HttpError)?.status ?: if (e is RuntimeException) 400 else 500
            gson.toJson(obj("message" to (e.message ?: e.toString()))).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    internal fun authenticate(header: String?): User {
        val (userId, expires) = access[header?.removePrefix("Bearer")?.trim()] ?: throw HttpError(401, "unauthorized")
        if (expires < System.currentTimeMillis()) throw HttpError(401, "token_expired")
        return users.first { it.id == userId }
    }

    internal fun issueTokens(u: User, refreshToken: String? = null): JsonObject {
        val accessToken = token()
        access[accessToken] = u.id to System.currentTimeMillis() + 3_600_000
        val rt = refreshToken ?: token().also { refresh[it] = u.id }
        return obj("access_token" to accessToken, "expires_in" to 3600, "token_type" to "Bearer", "refresh_token" to rt)
    }

    internal fun token() = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "")

    internal fun sendCode(channel: String, address: String, reuse: Boolean = false) {
        val code = codes[norm(address)].takeIf { reuse } ?: "%06d".format(random.nextInt(1_000_000))
        codes[norm(address)] = code
        sent += OutboxMessage(channel, address, code)
    }

    /** Consumes the code sent to the address; a wrong or missing code answers 400 invalid_grant. */
    internal fun checkCode(address: String?, code: String?) {
        if (address == null || codes[norm(address)] != code?.trim()) throw HttpError(400, "invalid_grant")
        codes.remove(norm(address))
    }

    internal fun userByAddress(address: String) = users.firstOrNull { u -> listOf(u.email, u.phone).any { it != null && norm(it) == norm(address) } }

    /** Every user has a root recipient (themselves). */
    internal fun rootRecipient(u: User) = u.also {
        if (u.recipients.none { it.bool("is_root") == true }) u.recipients.add(0, obj("id" to UUID.randomUUID().toString(),
            "name" to listOfNotNull(u.firstName, u.lastName).joinToString(" ").ifEmpty { null }, "is_root" to true))
    }

    internal fun record(kind: String, body: JsonObject, vararg extra: Pair<String, Any?>) { records += kind to body.deepCopy().also { b -> extra.forEach { b.add(it.first, json(it.second)) } } }

    internal fun community(id: String?) = seed.objs("communities").firstOrNull { it.str("id") == id } ?: throw HttpError(404, "community_not_found")

    internal fun channelOf(id: String) = seed.objs("communities").flatMap { c -> c.objs("channels").map { c to it } }.firstOrNull { it.second.str("id") == id }

    /** Subscribed to the community and to one of the channels (or one that can't be left). */
    internal fun sees(u: User, communityId: String?, channelIds: List<String>?) = communityId in u.communities &&
        (channelIds == null || channelIds.any { id -> channelOf(id)?.second?.let { it.bool("can_subscribe") == false || id in u.channels } == true })

    internal fun staff(u: User, channel: JsonObject, role: String) = channel.ids(role)?.contains(u.id) == true

    internal fun store(name: String, mime: String?, bytes: ByteArray): Upload {
        val id = UUID.randomUUID().toString()
        return Upload(id, name, mime ?: mimeOf(name), bytes, "${base}files/$id/$name").also { uploads[id] = it }
    }

    companion object {
        internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    }
}

private val TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
private val TS_IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]")
internal fun ts(i: Instant, offsetHours: Int = 0): String = TS.format(i.atOffset(ZoneOffset.ofHours(offsetHours)))
internal fun now() = ts(Instant.now())
internal fun parseTs(s: String?): Instant? = s?.let { runCatching { OffsetDateTime.parse(it, TS_IN).toInstant() }.getOrNull() }
internal fun norm(a: String?) = a.orEmpty().let { if ('@' in it) it.trim().lowercase() else it.filter(Char::isDigit) }
internal fun mimeOf(name: String) = when (name.substringAfterLast('.').lowercase()) {
    "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "pdf" -> "application/pdf"; "html" -> "text/html"; "txt" -> "text/plain"
    else -> "application/octet-stream"
}

internal fun parseForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

internal fun json(v: Any?): JsonElement = if (v is JsonElement) v else BackendServer.gson.toJsonTree(v)
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().also { o -> pairs.forEach { o.add(it.first, json(it.second)) } }
internal fun arr(items: Iterable<Any?>) = JsonArray().also { a -> items.forEach { a.add(json(it)) } }
internal fun ok() = obj("success" to true)
internal fun attrs(component: JsonObject) = component.obj("attributes")!!

internal fun JsonObject.str(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
internal fun JsonObject.bool(k: String): Boolean? = get(k)?.takeIf { !it.isJsonNull }?.asBoolean
internal fun JsonObject.long(k: String): Long? = get(k)?.takeIf { !it.isJsonNull }?.asLong
internal fun JsonObject.arr(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.objs(k: String): List<JsonObject> = arr(k).map { it.asJsonObject }
internal fun JsonObject.obj(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.without(vararg keys: String) = deepCopy().also { c -> keys.forEach { c.remove(it) } }

/** A list of strings, or null when the key is absent or the list empty (an empty filter list filters nothing). */
internal fun JsonObject.ids(k: String): List<String>? = arr(k).map { it.asString }.takeIf { it.isNotEmpty() }

/** Pages count from 0; without per_page everything comes back. */
internal fun <T> List<T>.page(b: JsonObject): List<T> {
    val perPage = b.long("per_page")?.toInt() ?: return this
    return drop((b.long("page")?.toInt() ?: 0) * perPage).take(perPage)
}
