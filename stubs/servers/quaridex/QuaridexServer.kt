// Stands in for the play kit's cloud (quaridex.manifest.QuariDexManifestApi on the Retrofit of
// app/di11/RetrofitProvider.kt): GET api/audioapp/manifest/{featureId}/v2.json answers that
// feature's manifest from data.json of this folder (keyed by feature id), 404 for another id.
// A "{quaridex}" in a manifest stands for this server: the icons it names are the files under
// files/ of this folder (GET <path>), 404 for another path.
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
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        val data = JSONObject(File("stubs/servers/quaridex/data.json").readText().replace("{quaridex}", base))
        server.createContext("/") { ex ->
            val file = File("stubs/servers/quaridex/files", ex.requestURI.path)
            val body = if (file.isFile) file.readBytes() else ByteArray(0)
            ex.sendResponseHeaders(if (file.isFile) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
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
        base.also { url = it; System.setProperty("earbuds.server.quaridex", it) }
    }
}
