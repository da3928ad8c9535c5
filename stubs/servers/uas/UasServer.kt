// Stand-in for the account service's manifest API (app.ums.api.ManifestApi at
// UasNetworkModule.uasBaseUrl: GET manifests/v1/manifest.json, the sign-in strategies), which can't
// be had here; it serves the files of this folder by path. Only the account manifest that the
// sign-in's steps read is here: issue 62 owns the full `uas` stand-in (headset manifests, firmware),
// whose file replaces this one.
package servers.uas

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object UasServer {

    @Volatile
    private var url: String? = null

    /** Starts the stand-in once per JVM; sets and returns `earbuds.server.uas`. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/manifests/") { exchange ->
            try {
                val file = File("stubs/servers/uas", exchange.requestURI.path.removePrefix("/"))
                val body = file.takeIf { it.isFile && ".." !in exchange.requestURI.path }?.readBytes()
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                body?.let { exchange.responseBody.write(it) }
            } finally {
                exchange.close()
            }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also {
            url = it
            System.setProperty("earbuds.server.uas", it)
        }
    }
}
