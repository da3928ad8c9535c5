/*
 * Answers a login challenge by sending the stored client id, session and email with the given jwt.
 * It then writes the returned tokens, user id and expiry before restoreSession publishes them.
 */
package app.manifest

import android.util.Base64
import app.ums.api.CognitoAuthApi
import com.rentenia.sdk.appkitcore.data.ums.api.request.LoginChallengeResponse
import com.rentenia.sdk.appkitcore.data.ums.api.request.LoginRequest
import org.json.JSONObject

internal suspend fun authLogin(
    service: UmsRepository,
    jwt: String,
) {
    val authCognitoApi = service.authApiProvider.createService<CognitoAuthApi>()
    val ums = service.umsDataSource
    // Absent values are sent as empty strings rather than stopping the login.
    val clientId = ums.readDecrypted("clientId").orEmpty()
    val session = ums.readDecrypted("session").orEmpty()
    val email = ums.readDecrypted("email").orEmpty()

    val response = authCognitoApi.respondToAuthChallenge(
        LoginRequest(
            loginChallengeResponse = LoginChallengeResponse(email, jwt),
            clientId = clientId,
            session = session,
        ),
    )

    val idToken = response.authResult.idToken

    // Splits the token into header and payload JSON; the signature is not checked here
    val parts = idToken.split(".")
    // Only a three-part token is decoded; any other shape leaves the user id unset.
    val decoded = if (parts.size == 3) {
        val header = String(
            Base64.decode(parts[0], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
            Charsets.UTF_8,
        )
        val payload = String(
            Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
            Charsets.UTF_8,
        )
        // A header or payload that is not a JSON object gives null, so setUserId is skipped.
        try {
            Pair(JSONObject(header), JSONObject(payload))
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    decoded?.let {
        val subject = it.second.getString("sub")
        ums.setUserId(subject)
    }

    ums.writeEncrypted("idToken", idToken)
    ums.writeEncrypted("accessToken", response.authResult.accessToken)
    // A null or empty refresh token writes nothing to that key.
    response.authResult.refreshToken
        ?.takeIf { it.isNotEmpty() }
        ?.let { ums.writeEncrypted("refreshToken", it) }

    // expiresIn is treated as seconds and scaled by 1000: 3600 gives now plus 3,600,000 ms.
    ums.setExpirationTime(
        System.currentTimeMillis() + response.authResult.expiresIn * 1000,
    )
    // Publishes the stored tokens as the current session (as refreshSession does).
    ums.restoreSession()
}
