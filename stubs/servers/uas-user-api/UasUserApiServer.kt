// Stand-in for the user API of the account service (app.ums.api.DeactivateApi: POST v1/deactivate),
// which can't be had here. It deactivates the account that signed in with the identity provider's
// stand-in: the id token of the Authorization header must be one that servers.cognito signed; that
// user is removed there (a later sign-in finds no such user) and the deactivation is kept in
// [deactivated] (email, app id, platform). Any other token is refused (401).
package servers.uasuserapi

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import servers.cognito.CognitoServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object UasUserApiServer {

    /** The deactivations done, as (email, app id, platform). */
    val deactivated = CopyOnWriteArrayList<Triple<String, String?, String?>>()

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Volatile
    private var url: String? = null

    /** Starts the stand-in once per JVM; sets and returns `earbuds.server.uas-user-api`. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1/deactivate") { exchange -> try { deactivate(exchange) } finally { exchange.close() } }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also {
            url = it
            System.setProperty("earbuds.server.uas-user-api", it)
        }
    }

    private fun deactivate(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val email = exchange.requestHeaders.getFirst("Authorization")
            ?.takeIf { exchange.requestMethod == "POST" }?.let { CognitoServer.deactivate(it) }
        email?.let { deactivated += Triple(it, query["appId"], query["platform"]) }
        val answer = if (email != null) mapOf("success" to true, "message" to "Account deactivated")
            else mapOf("success" to false, "message" to "Unauthorized")
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (email != null) 200 else 401, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
