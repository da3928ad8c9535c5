// Stands in for the analytics integrator (app.analytics.sync.AdvancedAnalyticsRepository's
// mobile/profile/v1 and mobile/event/v1): it stores each posted body under its path (in order),
// answers 202, and gives them back as a JSON array to a GET on the same path. It serves no data of
// its own, so this folder holds no data file.
package servers.analytics

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsServer {
    private var url: String? = null
    private val posted = ConcurrentHashMap<String, MutableList<String>>()

    /** Starts the server once per JVM, sets `earbuds.server.analytics` to its base URL and returns it. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        for (path in listOf("/mobile/profile/v1", "/mobile/event/v1")) server.createContext(path) { ex ->
            val bodies = posted.getOrPut(path) { CopyOnWriteArrayList() }
            if (ex.requestMethod == "POST") {
                bodies += ex.requestBody.readBytes().decodeToString()
                ex.sendResponseHeaders(202, -1)
            } else {
                val out = bodies.joinToString(",", "[", "]").toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, out.size.toLong())
                ex.responseBody.use { it.write(out) }
            }
            ex.close()
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it; System.setProperty("earbuds.server.analytics", it) }
    }

    /** The bodies posted to [path] (e.g. "/mobile/event/v1") so far. */
    fun posted(path: String): List<String> = posted[path].orEmpty().toList()
}
