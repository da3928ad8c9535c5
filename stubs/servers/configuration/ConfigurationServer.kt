// Stands in for the configuration server (the app's ConfigurationApi, built at app/di3/ComponentProvider.kt
// binding 43) of this one app: its links (GET links/v1), a headset model's links (GET links/v1 with
// productName; 404 for a model it has none for) and the brand space's promotions (GET promotions/v1),
// all from data.json of this folder. A promotion that names "regions" is served only for those regions
// (in either form the app sends: the region code or "region<n>").
package servers.configuration

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object ConfigurationServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.configuration` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.configuration") ?: run {
        val data = JSONObject(File("stubs/servers/configuration/data.json").readText())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/links/v1") { ex ->
            val q = query(ex)
            val product = q["productName"]
            val links = if (product != null) data.getJSONObject("products").optJSONObject(product) else data.getJSONObject("app")
            send(ex, links?.toString())
        }
        server.createContext("/promotions/v1") { ex ->
            val region = query(ex)["region"].orEmpty()
            val all = data.getJSONObject("promotions")
            val kept = JSONArray()
            val list = all.getJSONArray("promotions")
            for (i in 0 until list.length()) {
                val regions = list.getJSONObject(i).optJSONArray("regions")
                if (regions == null || (0 until regions.length()).any { regions.getString(it) == region }) kept.put(list.get(i))
            }
            send(ex, JSONObject(all.toString()).put("promotions", kept).toString())
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.configuration", it) }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun send(ex: HttpExchange, body: String?) {
        val bytes = (body ?: "{}").toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
