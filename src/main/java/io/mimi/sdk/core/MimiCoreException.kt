/*
 * Models the SDK's failures as a sealed hierarchy: timeouts, expiry, generic errors, forced
 * logouts and server responses. A response's error body text becomes the message, its status code
 * is classified lazily, and two subclasses lazily parse that message as JSON error details.
 */
package io.mimi.sdk.core

import json.errorDetailsAdapter
import json.oAuth2ErrorDetailsAdapter
import retrofit2.Response

sealed class MimiCoreException(message: String?, cause: Throwable?) : Exception(message, cause) {

    class Timeout(message: String? = null) : MimiCoreException(message, null)

    class MimiSDKExpiredException(message: String? = null) : MimiCoreException(message, null)

    class Generic(message: String? = null, cause: Throwable? = null) : MimiCoreException(message, cause)

    class ForciblyLoggedOut(val forced: Boolean, cause: Exception? = null) : MimiCoreException(null, cause)

    open class ServerResponse(response: Response<*>) : MimiCoreException(response.errorBody()?.string(), null) {

        val statusCode = response.code()

        enum class ErrorKind {
            SERVER,
            CLIENT,
            EXPIRED_SDK
        }

        // 410 is matched before the general client error range
        val kind by lazy {
            // Examples: 410 gives EXPIRED_SDK, 404 gives CLIENT, 503 gives SERVER, and 302 or 200
            // gives null.
            when (statusCode) {
                410 -> ErrorKind.EXPIRED_SDK
                in 400..499 -> ErrorKind.CLIENT
                in 500..599 -> ErrorKind.SERVER
                else -> null
            }
        }
    }

    class MimiErrorResponse(response: Response<*>) : ServerResponse(response) {

        val errorDetails = lazy {
            // Parsing runs once, on first access; a null message gives null details rather than a
            // parse attempt.
            message?.let { errorDetailsAdapter.fromJson(it) }
        }
    }

    class OAuth2Response(response: Response<*>) : ServerResponse(response) {

        val errorDetails = lazy {
            message?.let { oAuth2ErrorDetailsAdapter.fromJson(it) }
        }
    }
}
