// Stand-in for the identity provider's sign-in API (app.ums.api.CognitoAuthApi: one URL, the
// operation named by the X-Amz-Target header), which can't be had here. SignUp stores the user;
// InitiateAuth (USER_AUTH) sends a one-time code by printing it, as the mail would carry it, with the
// session that the answer must carry; RespondToAuthChallenge accepts that code (tokens: an id token
// signed by this stand-in whose "sub" is the user's id, an access token, a refresh token) and
// refuses another; InitiateAuth (REFRESH_TOKEN_AUTH) renews the tokens of a refresh token it issued.
// The user API's stand-in (servers.uasuserapi) deactivates the user of an id token through [deactivate].
package servers.cognito

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CognitoServer {

    private class User(val sub: String, val email: String) {
        var session: String? = null
        var code: String? = null
        val refreshTokens = mutableSetOf<String>()
    }

    /** The users signed up, by email. */
    private val users = ConcurrentHashMap<String, User>()
    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val base64 = Base64.getUrlEncoder().withoutPadding()

    @Volatile
    private var url: String? = null

    /** Starts the stand-in once per JVM; sets and returns `earbuds.server.cognito`. */
    @Synchronized
    fun start(): String = url ?: run {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also {
            url = it
            System.setProperty("earbuds.server.cognito", it)
        }
    }

    private fun handle(exchange: HttpExchange) {
        val body = json.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<*, *>
        val params = body["AuthParameters"] as? Map<*, *>
        val (status, answer) = when (exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfter('.')) {
            "SignUp" -> signUp(body["Username"] as String)
            "InitiateAuth" -> if (body["AuthFlow"] == "REFRESH_TOKEN_AUTH") refresh(params?.get("REFRESH_TOKEN") as? String)
                else sendCode(params?.get("USERNAME") as? String)
            "RespondToAuthChallenge" -> answer(body["Session"] as? String, body["ChallengeResponses"] as? Map<*, *>)
            else -> error("InvalidAction", "Unknown operation")
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun signUp(email: String): Pair<Int, Any> {
        if (users.containsKey(email)) return error("UsernameExistsException", "User already exists")
        val user = User(UUID.randomUUID().toString(), email)
        users[email] = user
        return 200 to mapOf("UserConfirmed" to true, "UserSub" to user.sub)
    }

    private fun sendCode(email: String?): Pair<Int, Any> {
        val user = users[email] ?: return error("UserNotFoundException", "User does not exist.")
        val code = "%06d".format(random.nextInt(1_000_000))
        val session = UUID.randomUUID().toString()
        synchronized(user) {
            user.code = code
            user.session = session
        }
        println("Cognito stand-in | one-time code for ${user.email}: $code")
        return 200 to mapOf("ChallengeName" to "EMAIL_OTP", "Session" to session)
    }

    private fun answer(session: String?, responses: Map<*, *>?): Pair<Int, Any> {
        val user = users[responses?.get("USERNAME")]
        val accepted = user != null && synchronized(user) {
            (session != null && session == user.session && responses?.get("EMAIL_OTP_CODE") == user.code)
                .also { if (it) { user.code = null; user.session = null } }
        }
        if (!accepted) return error("NotAuthorizedException", "Invalid code or auth state for the user.")
        val refreshToken = UUID.randomUUID().toString()
        synchronized(user!!) { user.refreshTokens += refreshToken }
        return 200 to mapOf("AuthenticationResult" to tokens(user) + ("RefreshToken" to refreshToken))
    }

    private fun refresh(refreshToken: String?): Pair<Int, Any> {
        val user = users.values.firstOrNull { synchronized(it) { refreshToken in it.refreshTokens } }
            ?: return error("NotAuthorizedException", "Invalid Refresh Token")
        return 200 to mapOf("AuthenticationResult" to tokens(user))
    }

    private fun tokens(user: User): Map<String, Any> {
        val expires = System.currentTimeMillis() / 1000 + 3600
        return mapOf(
            "IdToken" to jwt(mapOf("sub" to user.sub, "email" to user.email, "token_use" to "id", "exp" to expires)),
            "AccessToken" to jwt(mapOf("sub" to user.sub, "token_use" to "access", "exp" to expires)),
            "ExpiresIn" to 3600,
            "TokenType" to "Bearer",
        )
    }

    private fun jwt(claims: Map<String, Any>): String {
        val content = base64.encodeToString(json.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray()) +
            "." + base64.encodeToString(json.toJson(claims).toByteArray())
        return "$content.${signature(content)}"
    }

    private fun signature(content: String): String =
        base64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(content.toByteArray()))

    private fun error(type: String, message: String): Pair<Int, Any> = 400 to mapOf("__type" to type, "message" to message)

    /**
     * Deactivates the user of [idToken], an unexpired id token this stand-in signed: the user is
     * removed with its tokens. Returns the user's email, or null when the token is not one of ours.
     */
    fun deactivate(idToken: String): String? {
        val parts = idToken.split(".")
        if (parts.size != 3 || signature("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = json.fromJson(Base64.getUrlDecoder().decode(parts[1]).decodeToString()) as Map<*, *>
        if (claims["token_use"] != "id" || (claims["exp"] as Double) < System.currentTimeMillis() / 1000) return null
        val user = users.values.firstOrNull { it.sub == claims["sub"] } ?: return null
        return user.email.takeIf { users.remove(it, user) }
    }
}
