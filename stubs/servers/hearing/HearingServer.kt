// Stand-in for the hearing-test SDK's cloud (io.mimi): the API-resolution service, the users and
// OAuth2 token service (a plain sign-in stand-in), the tests service and the personalization
// service, answering only the calls of the app's Retrofit interfaces (ResolutionApi, AuthApi,
// UsersApi, TestsApi, RemoteConfigApi, PersonalizationApi). What is posted is kept in memory and
// read back; its settings (headphones, grading and fitting constants) come from data.json beside
// this file. One-time codes (device approval, password reset, e-mail verification) are printed, as
// the mail or the other device's screen would carry them; the printed verification link (or its
// code, GET users/verify) verifies the user's e-mail, as the mail's link would.
package servers.hearing

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt

object HearingServer {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private var baseUrl: String? = null

    @Suppress("UNCHECKED_CAST")
    private val data: Map<String, Any?> by lazy { json.fromJson(File("stubs/servers/hearing/data.json").readText()) as Map<String, Any?> }

    private class User(val id: String, val anonymousId: String) {
        var anonymous = true
        var email: String? = null
        var password: String? = null
        var name: String? = null
        var yearOfBirth: Int? = null
        var pendingCode: String? = null
        val createdAt: String = rfc3339(Date())
        /** The stored tests' results (resultsV2), oldest first. */
        val results = mutableListOf<Map<String, Any?>>()
    }

    private class DeviceCode(val deviceCode: String, val userCode: String, val expiresAt: Long) {
        var approvedBy: User? = null
    }

    private val users = mutableListOf<User>()
    private val accessTokens = HashMap<String, Pair<User, Long>>()
    private val refreshTokens = HashMap<String, User>()
    private val deviceCodes = mutableListOf<DeviceCode>()

    /** Starts the server once per JVM and sets `earbuds.server.hearing` to its base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/"
        System.setProperty("earbuds.server.hearing", url)
        baseUrl = url
        return url
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            route(ex)
        } catch (e: Exception) {
            500 to mapOf("statusCode" to 500, "error" to "Internal Server Error", "message" to e.toString())
        }
        val bytes = if (body == null) ByteArray(0) else json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun route(ex: HttpExchange): Pair<Int, Any?> {
        val path = ex.requestURI.path.trimEnd('/')
        val query = form(ex.requestURI.rawQuery)
        val api = "/" + (data["apiPath"] as String).trimEnd('/')
        val method = ex.requestMethod
        if (path == "/resolve" && method == "GET") {
            if (query["client_id"].isNullOrEmpty()) return error(400, "client_id is required")
            return 200 to mapOf("url" to baseUrl + data["apiPath"], "ttlSeconds" to data["ttlSeconds"])
        }
        if (!path.startsWith(api)) return error(404, "No such resource")
        val route = path.removePrefix(api).trimStart('/')
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { token ->
            accessTokens[token]?.takeIf { it.second > System.currentTimeMillis() }?.first
        }
        return when ("$method $route") {
            "POST users" -> User(UUID.randomUUID().toString(), UUID.randomUUID().toString()).let { users += it; 201 to userJson(it) }
            "POST oauth2/token" -> token(form(text))
            "GET oauth2/device_authorization" -> deviceAuthorization()
            "POST auth/reset-password" -> {
                form(text)["email"]?.let { println("Hearing cloud: password reset code for $it: ${code()}") }
                204 to null
            }
            "GET users/verify" -> users.firstOrNull { it.pendingCode != null && it.pendingCode == query["code"] }
                ?.let { it.pendingCode = null; 200 to userJson(it) } ?: error(400, "The verification code is unknown or used already.")
            "GET config" -> 200 to mapOf("features" to mapOf("accountPortal" to mapOf("url" to data["accountPortalUrl"])))
            "GET tests/configuration" -> 200 to configuration(query["headphoneModel"])
            "GET tests/headphones" -> 200 to (data["headphones"] as List<*>).filter {
                query["connectionType"].isNullOrEmpty() || (it as Map<*, *>)["connectionType"] == query["connectionType"]!!.uppercase()
            }
            else -> user?.let { signedIn(method, route, it, text, query) } ?: oauthOrServerError(route, 401, "unauthorized", "No valid access token.")
        }
    }

    private fun signedIn(method: String, route: String, user: User, text: String, query: Map<String, String>): Pair<Int, Any?> {
        return when ("$method $route") {
            "GET users/me" -> 200 to userJson(user)
            "PATCH users/me" -> {
                val patch = parse(text)
                (patch["name"] as String?)?.let { user.name = it }
                (patch["yearOfBirth"] as Number?)?.let { user.yearOfBirth = it.toInt() }
                200 to userJson(user)
            }
            "POST users/me/elevate" -> {
                val body = parse(text)
                val email = body["email"] as String
                if (!user.anonymous) return error(409, "The user is registered already.")
                if (users.any { it.email == email }) return error(409, "An account with this e-mail exists.")
                user.anonymous = false
                user.email = email
                user.password = body["password"] as String
                user.name = body["username"] as String?
                user.pendingCode = code()
                println("Hearing cloud: e-mail verification code for $email: ${user.pendingCode} (link: ${baseUrl}${data["apiPath"]}users/verify?code=${user.pendingCode})")
                200 to userJson(user)
            }
            "POST users/me/merge" -> {
                val body = parse(text)
                val account = users.firstOrNull { !it.anonymous && it.email == body["email"] && it.password == body["password"] }
                    ?: return error(401, "The e-mail or password is wrong.")
                account.results += user.results
                account.results.sortBy { (it["timestamp"] as Number).toLong() }
                users -= user
                200 to userJson(account)
            }
            "DELETE users/me/consents/hearing-assessment" -> {
                user.results.clear()
                204 to null
            }
            "GET oauth2/device_approval" -> {
                val pending = deviceCodes.firstOrNull { it.userCode == query["user_code"] && it.approvedBy == null && it.expiresAt > System.currentTimeMillis() }
                    ?: return 400 to mapOf("error" to "invalid_grant", "error_description" to "The code is unknown, expired or used already.")
                pending.approvedBy = user
                204 to null
            }
            "POST tests" -> submit(user, parse(text), query["embed"].orEmpty().split(','))
            "GET tests/results/latest" -> 200 to mapOf("mt" to latest(user, "MT"), "ptt" to latest(user, "PTT"))
            "GET personalization/bundles/updown" -> upDown(user, query)
            else -> error(404, "No such resource")
        }
    }

    // ---- sign-in ----

    private fun token(form: Map<String, String>): Pair<Int, Any?> {
        if (form["client_id"].isNullOrEmpty()) return oauthError("invalid_client", "client_id is required")
        val user = when (form["grant_type"]) {
            "password" -> users.firstOrNull {
                if (form["password"] == "anonymous") it.anonymous && it.anonymousId == form["username"]
                else !it.anonymous && it.email == form["username"] && it.password == form["password"]
            } ?: return oauthError("invalid_grant", "The user name or password is wrong.")
            "refresh_token" -> refreshTokens.remove(form["refresh_token"]) ?: return oauthError("invalid_grant", "The refresh token is unknown.")
            "urn:ietf:params:oauth:grant-type:device_code" -> {
                val device = deviceCodes.firstOrNull { it.deviceCode == form["device_code"] } ?: return oauthError("invalid_grant", "The device code is unknown.")
                if (device.expiresAt < System.currentTimeMillis()) return oauthError("expired_token", "The device code expired.")
                val approver = device.approvedBy ?: return oauthError("authorization_pending", "The code is not approved yet.")
                deviceCodes -= device
                approver
            }
            else -> return oauthError("unsupported_grant_type", "Unsupported grant type.")
        }
        val seconds = (data["tokenSeconds"] as Number).toLong()
        val expires = System.currentTimeMillis() + seconds * 1000
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user to expires
        refreshTokens[refresh] = user
        return 200 to mapOf(
            "accessToken" to access, "accessTokenExpiresAt" to rfc3339(Date(expires)),
            "refreshToken" to refresh, "refreshTokenExpiresAt" to rfc3339(Date(expires + 30L * 24 * 3600 * 1000)),
            "user" to userJson(user), "expiresIn" to seconds,
        )
    }

    private fun deviceAuthorization(): Pair<Int, Any?> {
        val userCode = code().let { it.substring(0, 4) + "-" + it.substring(4) }
        val device = DeviceCode(UUID.randomUUID().toString(), userCode, System.currentTimeMillis() + 600_000)
        deviceCodes += device
        println("Hearing cloud: device code to approve: $userCode")
        return 200 to mapOf("deviceCode" to device.deviceCode, "userCode" to userCode, "verificationUri" to baseUrl + "device", "expiresIn" to 600, "interval" to 5)
    }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "anonymous" to user.anonymous, "anonymousId" to user.anonymousId, "name" to user.name,
        "email" to user.email, "verified" to (user.email != null && user.pendingCode == null),
        "hasPendingVerification" to (user.pendingCode != null), "createdAt" to user.createdAt,
        "yearOfBirth" to user.yearOfBirth, "hid" to (user.results.lastOrNull()?.get("id") ?: ""),
    )

    // ---- tests ----

    /**
     * PTT (with its audiogram) and MT; a reported partner headphone outside data.json's PTT list gets
     * MT only. With none reported the PTT flow's own headphone step picks the user's headphones.
     */
    private fun configuration(headphoneModel: String?): Map<String, Any?> {
        val ptt = headphoneModel == null || headphoneModel in (data["pttHeadphones"] as List<*>)
        val headphone = (data["headphones"] as List<*>).map { it as Map<*, *> }.firstOrNull { it["id"] == headphoneModel }
        val configurations = listOfNotNull(
            if (ptt) mapOf("testType" to "PTT", "metadata" to mapOf(
                "headphone" to mapOf("id" to headphoneModel, "connectionType" to headphone?.get("connectionType")),
                "host" to mapOf("bluetooth" to mapOf("absoluteVolumeSupportStatus" to data["absoluteVolumeSupportStatus"])),
            )) else null,
            mapOf("testType" to "MT"),
        )
        return mapOf("configurations" to configurations, "selected" to listOf(if (ptt) "PTT" else "MT"))
    }

    /** Stores the posted test: each run's thresholds (one ear side each) give that ear's result. */
    @Suppress("UNCHECKED_CAST")
    private fun submit(user: User, test: Map<String, Any?>, embed: List<String>): Pair<Int, Any?> {
        val runs = (test["runs"] as List<Map<String, Any?>>).map { it["result"] as Map<String, Any?> }
        if (runs.isEmpty()) return error(400, "The test has no runs.")
        val type = if (runs.all { it["testType"] == "MT" }) "MT" else "PTT"
        // Each ear's audiogram: a both-ears run counts for each ear, a later run replaces an earlier one.
        val ears = LinkedHashMap<String, List<Map<String, Double>>>()
        for (run in runs) {
            val points = (run["thresholds"] as List<Map<String, Number>>? ?: emptyList())
                .map { mapOf("frequency" to it["frequency"]!!.toDouble(), "threshold" to it["threshold"]!!.toDouble()) }
            when (val side = run["earSide"] as String?) {
                "BOTH" -> { ears["LEFT"] = points; ears["RIGHT"] = points }
                null -> return error(400, "A run names no ear side.")
                else -> ears[side] = points
            }
        }
        val losses = ears.mapValues { averageLoss(it.value) }
        val perEar = ears.map { (ear, points) ->
            val loss = losses[ear]
            val base = mapOf("ear" to ear, "hearingGrade" to loss?.let(::grade), "error" to null, "warnings" to emptyList<Any>())
            if (type == "MT") base else base + mapOf(
                "hearingPercentage" to loss?.let(::percentage), "dbHearingLoss" to loss?.let { round1(it) }, "brararen" to points,
            )
        }
        val better = losses.values.filterNotNull().minOrNull()
        val id = UUID.randomUUID().toString()
        val result = mapOf(
            "testType" to type, "id" to id, "timestamp" to System.currentTimeMillis(), "metadata" to test["metadata"],
            "results" to mapOf(
                "overallHearingGrade" to better?.let(::grade),
                "earSymmetry" to mapOf("score" to symmetry(ears["LEFT"], ears["RIGHT"])),
                "runsResults" to perEar,
            ),
        )
        user.results += result
        val embedded = mapOf(
            "resultsV2" to result.takeIf { "resultsV2" in embed },
            "visualizationLevels" to mapOf("levels" to levels(ears.values.flatten())).takeIf { "visualizationLevels" in embed },
        )
        return 201 to test + mapOf("embedded" to embedded)
    }

    private fun latest(user: User, type: String) = user.results.lastOrNull { it["testType"] == type }

    /** The pure-tone average over data.json's averageFrequencies (those measured); null if none was. */
    private fun averageLoss(points: List<Map<String, Double>>): Double? {
        val wanted = (data["averageFrequencies"] as List<*>).map { (it as Number).toDouble() }
        val used = points.filter { it["frequency"] in wanted }.map { it["threshold"]!! }
        return if (used.isEmpty()) null else used.average()
    }

    /** The grade: how many of data.json's grade bounds the loss reaches (0: no loss). */
    private fun grade(loss: Double): Int = (data["gradeUpperBounds"] as List<*>).count { loss >= (it as Number).toDouble() }

    /** The share of hearing kept: the loss above the fence costs percentagePerDb percent per dB. */
    private fun percentage(loss: Double): Double {
        val lost = (loss - (data["percentageFence"] as Number).toDouble()) * (data["percentagePerDb"] as Number).toDouble()
        return round1(100 - lost.coerceIn(0.0, 100.0))
    }

    /** 100 for two equal ears, less symmetryPerDb per dB of mean difference at their common frequencies. */
    private fun symmetry(left: List<Map<String, Double>>?, right: List<Map<String, Double>>?): Int? {
        if (left == null || right == null) return null
        val diffs = left.mapNotNull { l -> right.firstOrNull { it["frequency"] == l["frequency"] }?.let { abs(it["threshold"]!! - l["threshold"]!!) } }
        if (diffs.isEmpty()) return null
        return (100 - diffs.average() * (data["symmetryPerDb"] as Number).toDouble()).roundToInt().coerceIn(0, 100)
    }

    /** The gain of a band: gainRatio of the threshold, up to maxGain dB. */
    private fun gain(threshold: Double): Double =
        (threshold.coerceAtLeast(0.0) * (data["gainRatio"] as Number).toDouble()).coerceAtMost((data["maxGain"] as Number).toDouble())

    /** Per band, the audibility (0..1 of 100 dB) without processing, with the fitted gain, and the optimum. */
    private fun levels(points: List<Map<String, Double>>): List<Map<String, Double>> =
        points.groupBy { it["frequency"]!! }.toSortedMap().map { (_, band) ->
            val threshold = band.map { it["threshold"]!! }.average()
            val unprocessed = (1 - threshold / 100).coerceIn(0.0, 1.0)
            mapOf("nonPersonalized" to unprocessed, "personalized" to (unprocessed + gain(threshold) / 100).coerceAtMost(1.0), "optimal" to 1.0)
        }

    /** The presets fitted to the latest PTT audiogram: the fitted gains, and softer and richer ones. */
    @Suppress("UNCHECKED_CAST")
    private fun upDown(user: User, query: Map<String, String>): Pair<Int, Any?> {
        val ptt = latest(user, "PTT") ?: return error(404, "No hearing test results to fit presets to.")
        val runs = (ptt["results"] as Map<String, Any?>)["runsResults"] as List<Map<String, Any?>>
        val step = (data["upDownStep"] as Number).toDouble()
        // Base64, as the headset's preset request decodes it (RpcMimiProvider.setPresetRequest).
        fun payload(scale: Double) = java.util.Base64.getEncoder().encodeToString(runs.joinToString(";") { run ->
            run["ear"].toString() + ":" + (run["brararen"] as List<Map<String, Double>>).joinToString(",") {
                "${it["frequency"]!!.roundToInt()}=${round1(gain(it["threshold"]!!) * scale)}"
            }
        }.toByteArray())
        return 200 to mapOf(
            "metadata" to mapOf("name" to data["presetName"], "techLevel" to (query["techLevel"]?.toIntOrNull() ?: 0), "version" to data["presetVersion"]),
            "presets" to mapOf(
                "default" to mapOf("payload" to payload(1.0)),
                "down" to mapOf("payload" to payload(1 - step)),
                "up" to mapOf("payload" to payload(1 + step)),
            ),
        )
    }

    // ---- helpers ----

    private fun round1(value: Double) = (value * 10).roundToInt() / 10.0

    private fun code(): String = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")

    private fun rfc3339(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    @Suppress("UNCHECKED_CAST")
    private fun parse(text: String): Map<String, Any?> = json.fromJson(text) as Map<String, Any?>

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun error(status: Int, message: String): Pair<Int, Any?> =
        status to mapOf("statusCode" to status, "error" to if (status < 500) "Client Error" else "Server Error", "message" to message)

    private fun oauthError(code: String, description: String): Pair<Int, Any?> = 400 to mapOf("error" to code, "error_description" to description)

    private fun oauthOrServerError(route: String, status: Int, code: String, message: String): Pair<Int, Any?> =
        if (route.startsWith("oauth2")) status to mapOf("error" to code, "error_description" to message) else error(status, message)
}
