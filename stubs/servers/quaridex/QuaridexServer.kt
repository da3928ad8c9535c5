// Stands in for the play kit's cloud (quaridex.manifest.QuariDexManifestApi on the Retrofit of
// app/di11/RetrofitProvider.kt): GET api/audioapp/manifest/{featureId}/v2.json answers that
// feature's manifest from data.json of this folder (keyed by feature id), 404 for another id.
// A "{quaridex}" in a manifest stands for this server: the icons it names are the files under
// files/ of this folder (GET <path>), 404 for another path: the radio's web UI (radio/index.html,
// whose buttons call the app's JavaScript bridge) and its icons.
// It also stands in for the play kit's streaming service (app.playback.PlaybackService, imported as
// quaridex.streaming.QuariDexStreamingApi): POST /v1/playback/play gives the first track of the
// body's playlist, /v1/playback/next and /v1/playback/prev the track after or before the body's
// currentTrackId in it, from data.json's "playlists"; 404 past either end or for an unknown
// playlist, 401 without a bearer token. Each track given is kept as that session's ([nowPlaying]).
package servers.quaridex

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

object QuaridexServer {
    private var url: String? = null

    /** The id of the track last given to each session token. */
    val nowPlaying = ConcurrentHashMap<String, String>()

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
        server.createContext("/v1/playback/") { ex ->
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            val request = JSONObject(String(ex.requestBody.readBytes()).ifBlank { "{}" })
            val tracks = data.getJSONObject("playlists").optJSONArray(request.optString("playlistId"))
            val current = (0 until (tracks?.length() ?: 0)).firstOrNull { tracks!!.getJSONObject(it).getString("id") == request.optString("currentTrackId") }
            val index = when (ex.requestURI.path.removePrefix("/v1/playback/")) {
                "play" -> 0
                "next" -> current?.plus(1)
                "prev" -> current?.minus(1)
                else -> null
            }
            val track = index?.let { tracks?.optJSONObject(it) }
            if (token != null && track != null) nowPlaying[token] = track.getString("id")
            val body = (if (token == null) "no session token" else track?.toString() ?: "no song available").toByteArray()
            ex.responseHeaders.add("Content-Type", if (token != null && track != null) "application/json" else "text/plain")
            ex.sendResponseHeaders(if (token == null) 401 else if (track == null) 404 else 200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        base.also { url = it; System.setProperty("earbuds.server.quaridex", it) }
    }
}
