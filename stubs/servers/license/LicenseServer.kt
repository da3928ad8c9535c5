// Stand-in for the store's licence server (app.license.LicenseApi at the licence host: POST
// fv3/license/generate/{licenseType}), which can't be had here. It refuses every request (401), so
// no licence is ever generated and nothing is unlocked through it.
package servers.license

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object LicenseServer {

    @Volatile
    private var url: String? = null

    /** Starts the stand-in once per JVM; sets and returns `earbuds.server.license`. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            try {
                val bytes = """{"message":"License refused"}""".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(401, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            } finally {
                exchange.close()
            }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also {
            url = it
            System.setProperty("earbuds.server.license", it)
        }
    }
}
