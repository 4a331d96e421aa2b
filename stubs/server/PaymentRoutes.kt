// Stand-in for the app's backend: payments for a notice's payment components (summary, methods, evberia payment id and confirmation).
package za.co.d6.relay.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID

private fun money(a: JsonObject, amount: Long) = String.format(Locale.US, "%s %,.2f", a.str("currency_symbol").orEmpty(), amount / 100.0).trim()

internal fun BackendServer.paymentRoutes() {
    class Item(val component: JsonObject, val amount: Long, val subtitle: String? = null) { val a = attrs(component) }
    fun notice(r: Req) = visibleNotice(r.user, r.p(0))
    fun component(n: JsonObject, id: String?, type: String? = null) = n.objs("components").firstOrNull { it.str("id") == id && it.str("type") == "payment" }
        ?.also { if (type != null && attrs(it).str("type") != type) throw HttpError(400, "wrong_payment_type") } ?: throw HttpError(400, "unknown_payment_component")

    // The chosen components and amounts; a fixed one can be paid once per recipient.
    fun chosen(r: Req, n: JsonObject, rid: String): List<Item> {
        val b = r.json
        val items = b.objs("fixed_payment_components").map { component(n, it.str("id"), "fixed").let { c -> Item(c, attrs(c).long("amount_smallest_unit")!!) } } +
            b.objs("itemised_payment_components").map { x ->
                val c = component(n, x.str("id"), "itemised")
                val count = x.long("num_items")?.takeIf { it > 0 } ?: throw HttpError(400, "invalid_num_items")
                Item(c, count * attrs(c).long("amount_smallest_unit")!!, "$count x ${money(attrs(c), attrs(c).long("amount_smallest_unit")!!)}")
            } +
            b.objs("open_payment_components").map { x -> Item(component(n, x.str("id"), "open"), x.long("amount_smallest_unit")?.takeIf { it > 0 } ?: throw HttpError(400, "invalid_amount")) }
        if (items.isEmpty()) throw HttpError(400, "no_payment_components")
        if (items.any { it.a.str("type") == "fixed" && payments[it.component.str("id")]?.containsKey(rid) == true }) throw HttpError(400, "already_paid")
        return items
    }
    fun method(id: String?) = seed.objs("payment_methods").firstOrNull { it.str("id") == id } ?: throw HttpError(400, "unknown_payment_method")

    route("POST", "v1/notices/{id}/payments/summary") { r ->
        val n = notice(r)
        val items = chosen(r, n, recipient(r, n))
        obj("total_amount_formatted" to money(items[0].a, items.sumOf { it.amount }),
            "items" to arr(items.map { obj("title" to it.a.str("title"), "subtitle" to it.subtitle, "amount_formatted" to money(it.a, it.amount)) }),
            "name" to community(n.str("community_id")).str("name"), "currency_iso_4217" to items[0].a.str("currency_iso_4217"))
    }
    route("POST", "v1/notices/{id}/payments/methods") { r ->
        val n = notice(r)
        recipient(r, n)
        val currencies = (r.json.ids("component_ids") ?: throw HttpError(400, "no_payment_components")).map { attrs(component(n, it)).str("currency_iso_4217") }
        arr(seed.objs("payment_methods").filter { r.json.ids("payment_methods")?.contains(it.str("type")) != false && it.str("currency_iso_4217") in currencies })
    }
    route("POST", "v1/notices/{id}/payments/evberia/id") { r ->
        val n = notice(r)
        val rid = recipient(r, n)
        val items = chosen(r, n, rid)
        if (method(r.json.str("payment_method_id")).str("type") != "evberia") throw HttpError(400, "unknown_payment_method")
        val id = UUID.randomUUID().toString()
        evberiaPayments[id] = obj("notice_id" to n.str("id"), "user_id" to r.user.id, "recipient_id" to rid, "status" to "pending",
            "items" to arr(items.map { obj("component_id" to it.component.str("id"), "amount_formatted" to money(it.a, it.amount)) }))
        obj("payment_id" to id, "environment" to seed.str("evberia_environment"))
    }
    // Paid only once the payment SDK (its stand-in: markEvberiaPaid) has paid it; else it stays pending.
    route("POST", "v1/notices/{id}/payments/evberia/confirm") { r ->
        val n = notice(r)
        method(r.json.str("payment_method_id"))
        val id = r.json.str("evberia_payment_id") ?: r.json.str("payment_id")
        val p = evberiaPayments[id]?.takeIf { it.str("user_id") == r.user.id && it.str("notice_id") == n.str("id") } ?: throw HttpError(404, "payment_not_found")
        if (p.str("status") != "paid") {
            if (id !in paidBySdk) throw HttpError(400, "payment_not_completed")
            p.addProperty("status", "paid")
            for (item in p.objs("items")) payments.getOrPut(item.str("component_id")!!) { mutableMapOf() }.getOrPut(p.str("recipient_id")!!) { JsonArray() }
                .add(obj("id" to UUID.randomUUID().toString(), "status" to "paid", "method" to "evberia", "amount_formatted" to item.str("amount_formatted"), "updated_at" to now()))
        }
        ok()
    }
}
