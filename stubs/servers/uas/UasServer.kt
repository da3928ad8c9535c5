// Stands in for the UAS manifest API (app.ums.api.ManifestApi on UasNetworkModule.uasBaseUrl, and
// the headset manifests that manifest.ManifestUrlProvider addresses on the same host): it serves the
// files of this folder by path (manifests/v1/manifest.json: the sign-in strategies;
// manifests/v1/<model>/<file>: a headset model's manifest; files/...: the firmware images and
// voice-prompt language packs the manifests name). In the JSON files "{uas}" and "{rds}" stand for
// the base URLs of this stand-in and of the voice-model stand-in (servers.rds), which it starts.
// The firmware images and language packs are placeholders: no real firmware is in the sources.
package servers.uas

import com.sun.net.httpserver.HttpServer
import servers.rds.RdsServer
import java.io.File
import java.net.InetSocketAddress

object UasServer {
    private var url: String? = null

    /** Starts the server once per JVM, sets `earbuds.server.uas` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: System.getProperty("earbuds.server.uas") ?: run {
        val root = File("stubs/servers/uas")
        val rds = RdsServer.start()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        for (context in listOf("/manifests/", "/files/")) server.createContext(context) { ex ->
            val file = File(root, ex.requestURI.path.removePrefix("/"))
            val body = when {
                ex.requestURI.path.contains("..") || !file.isFile -> null
                file.name.endsWith(".json") -> file.readText().replace("{uas}", base).replace("{rds}", rds).toByteArray()
                else -> file.readBytes()
            }
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            ex.responseBody.use { out -> body?.let { out.write(it) } }
        }
        server.start()
        base.also { url = it; System.setProperty("earbuds.server.uas", it) }
    }
}
