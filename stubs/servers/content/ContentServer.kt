// Stand-in for the store's content server (the offering and paywall API at the content host:
// app.offering.api.OfferingApi GET /api/v3/get, paywall.PaywallApi GET paywall/v2/get), which can't
// be had here. It serves what data.json of its folder holds, in the form the app's parsers read: the
// store's offering (bundles, promotions, filters), and the paywall details of each bundle (a bundle
// it holds none for is answered 404).
package servers.content

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object ContentServer {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** data.json: "offering" (GetOfferingResponse's form) and "paywalls" (PaywallDetailResponse's form). */
    private val data by lazy { json.fromJson(File("stubs/servers/content/data.json").readText()) as Map<*, *> }

    @Volatile
    private var url: String? = null

    /** Starts the stand-in once per JVM; sets and returns `earbuds.server.content`. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v3/get") { exchange ->
            serve(exchange) { data["offering"] }
        }
        server.createContext("/paywall/v2/get") { exchange ->
            serve(exchange) { query -> (data["paywalls"] as List<*>).firstOrNull { (it as Map<*, *>)["bundleId"] == query["bundleId"] } }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also {
            url = it
            System.setProperty("earbuds.server.content", it)
        }
    }

    private fun serve(exchange: HttpExchange, find: (Map<String, String>) -> Any?) {
        try {
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val found = find(query).takeIf { exchange.requestMethod == "GET" }
            val bytes = (found?.let { json.toJson(it) } ?: """{"message":"Not found"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (found != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }
}
