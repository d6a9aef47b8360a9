/*
 * Stand-in for the app's backend server (pay configs, user info, orders), which is not available:
 * a plain HTTP server on this machine over the JDK's com.sun.net.httpserver, state in memory.
 * Start: BackendServerKt.main — port from the first argument, else the system property backend.port,
 * else 8787. The app finds it through its base-URL setting (net.okhttp.HttpClient: system property
 * "backend_url", default http://127.0.0.1:8787/).
 * Users are told apart by the common parameters the app sends (androdid, else gaid).
 */
package com.torvivan.opt.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.Period
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer(port: Int = 0) {
    /** One plan of the pay config; period is the paid time of one purchase ("" = lifetime). */
    class Plan(val productId: String, val name: String, val type: String, val signpay: String?, val checked: Boolean, val period: String)

    class Order(val productId: String, val orderId: String, val purchaseToken: String, val date: LocalDate)

    val plans = listOf(
        Plan("vip_weekly", "Weekly", "subs", null, false, "P1W"),
        Plan("vip_yearly", "Yearly", "subs", "3 days free", true, "P1Y"),
        Plan("vip_lifetime", "Lifetime", "inapp", null, false, ""),
    )

    /** every request received: "METHOD /path?query" to its body */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    val orders = ConcurrentHashMap<String, MutableList<Order>>()

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        requests.add("${exchange.requestMethod} ${exchange.requestURI}" to body)
        val params = parse(exchange.requestURI.rawQuery) + parse(body)
        val user = params["androdid"] ?: params["gaid"] ?: ""
        val (code, json) = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /pay/config" -> 200 to gson.toJson(plans)
            "GET /user/info" -> 200 to gson.toJson(userInfo(user))
            "POST /order/create" -> createOrder(user, params)
            else -> 404 to """{"error":"not found"}"""
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun createOrder(user: String, params: Map<String, String>): Pair<Int, String> {
        val plan = plans.find { it.productId == params["productId"] }
        val token = params["purchaseToken"].orEmpty()
        if (plan == null || token.isEmpty()) return 400 to """{"error":"unknown product or no purchase token"}"""
        val list = orders.getOrPut(user) { CopyOnWriteArrayList() }
        if (list.none { it.purchaseToken == token }) {
            list.add(Order(plan.productId, params["orderId"].orEmpty(), token, LocalDate.now()))
        }
        return 200 to gson.toJson(mapOf("orderId" to params["orderId"]))
    }

    /** VIP for life after a lifetime order, else until the latest end of the ordered periods. */
    private fun userInfo(user: String): Map<String, Any> {
        val periods = orders[user].orEmpty().map { order -> order to plans.first { it.productId == order.productId }.period }
        val life = periods.any { it.second.isEmpty() }
        val end = periods.filter { it.second.isNotEmpty() }.maxOfOrNull { (order, period) -> order.date + Period.parse(period) }
        val vip = life || (end != null && !end.isBefore(LocalDate.now()))
        return mapOf("isVip" to vip, "vip_date" to (if (life) "" else end?.toString().orEmpty()), "life_vip" to life)
    }

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8787
    val server = BackendServer(port).start()
    println("backend stand-in listening at ${server.url}")
}
