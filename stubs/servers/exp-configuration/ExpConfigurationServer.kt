// Stands in for the experience-configuration server (app.config.ExperienceConfigApi, base URL in
// app/injection/DependencyContainer.kt's ExperienceModule): GET config/v3 answers the experience
// config of data.json for the asked productName, keeping the bundles whose upgrade lists that
// product in its supportedProducts; a product that no bundle supports gets 404. A bundle that the store
// back end (its stand-in, network.StoreBackEndClient) has licensed to the asked user (sub) is BOUGHT, as is
// one whose upgrade is a feature that a licensed bundle of the store's offering (the content stand-in's data) lists.
package servers.expconfiguration

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object ExpConfigurationServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.exp-configuration` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.exp-configuration") ?: run {
        val data = JSONObject(File("stubs/servers/exp-configuration/data.json").readText())
        val sold = JSONObject(File("stubs/servers/content/data.json").readText()).getJSONObject("offering").getJSONArray("bundles")
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/config/v3") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty().split('&')
            val product = query.firstOrNull { it.startsWith("productName=") }?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val sub = query.firstOrNull { it.startsWith("sub=") }?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val licensed = sub?.let { network.StoreBackEndClient.licenses[it] }.orEmpty().map { it.bundleId }
            val unlocked = (0 until sold.length()).map { sold.getJSONObject(it) }.filter { it.optString("bundleId") in licensed }
                .flatMap { bundle -> bundle.optJSONArray("features")?.let { f -> (0 until f.length()).map { f.getJSONObject(it).getString("featureId") } }.orEmpty() }
            val bundles = data.getJSONArray("bundles")
            val kept = JSONArray()
            for (i in 0 until bundles.length()) {
                val supported = bundles.getJSONObject(i).getJSONArray("upgrades").getJSONObject(0).getJSONArray("supportedProducts")
                val bundle = JSONObject(bundles.getJSONObject(i).toString())
                if (bundle.getString("bundleId") in licensed || bundle.getJSONArray("upgrades").getJSONObject(0).getString("upgradeId") in unlocked) bundle.put("status", "BOUGHT")
                if ((0 until supported.length()).any { supported.getString(it) == product }) kept.put(bundle)
            }
            val body = (if (kept.length() == 0) "{}" else JSONObject(data.toString()).put("bundles", kept).toString()).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (kept.length() == 0) 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.exp-configuration", it) }
    }
}
