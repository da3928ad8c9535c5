// Stands in for the audio apps' manifest server (audioapp.network.AudioAppApi on the Retrofit of
// app/di11/RetrofitProvider.kt, index 0's base URL): GET api/audioapp/manifest/{featureId}/v2.json
// answers that audio app's manifest from data.json of this folder (keyed by feature id), 404 for
// another id. A "{luna}" in a manifest stands for the session socket's stand-in (servers.luna),
// started with this server, so the manifest's webSocketURL names it; a "{uas}" stands for the UAS
// stand-in (servers.uas), which serves the audio prompt files that a manifest's audio profiles name.
// A "{developer}" stands for this server: each app's page (GET the path of its manifest's ui.url) is
// page.html of this folder with that manifest's ui.title in place of "{title}", 404 for another path.
package servers.developer

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import servers.luna.LunaServer
import servers.uas.UasServer
import java.io.File
import java.net.InetSocketAddress

object DeveloperServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.developer` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.developer") ?: run {
        val luna = LunaServer.start()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        val data = JSONObject(File("stubs/servers/developer/data.json").readText().replace("{luna}", luna).replace("{uas}", UasServer.start()).replace("{developer}", base))
        val page = File("stubs/servers/developer/page.html").readText()
        server.createContext("/") { ex ->
            val ui = data.keys().asSequence().mapNotNull { data.getJSONObject(it).optJSONObject("ui") }.firstOrNull { it.getString("url") == base + ex.requestURI.path.removePrefix("/") }
            val body = ui?.let { page.replace("{title}", it.getString("title")) }.orEmpty().toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(if (ui == null) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/api/audioapp/manifest/") { ex ->
            val featureId = ex.requestURI.path.removePrefix("/api/audioapp/manifest/").removeSuffix("/v2.json")
            val manifest = data.optJSONObject(featureId)
            val body = (manifest ?: JSONObject()).toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (manifest == null) 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.developer", it) }
    }
}
