// Stands in for the play kit's cloud (quaridex.manifest.QuariDexManifestApi on the Retrofit of
// app/di11/RetrofitProvider.kt): GET api/audioapp/manifest/{featureId}/v2.json answers that
// feature's manifest from data.json of this folder (keyed by feature id), 404 for another id.
package servers.quaridex

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

object QuaridexServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.quaridex` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.quaridex") ?: run {
        val data = JSONObject(File("stubs/servers/quaridex/data.json").readText())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/audioapp/manifest/") { ex ->
            val featureId = ex.requestURI.path.removePrefix("/api/audioapp/manifest/").removeSuffix("/v2.json")
            val manifest = data.optJSONObject(featureId)
            val body = (manifest ?: JSONObject()).toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (manifest == null) 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.quaridex", it) }
    }
}
