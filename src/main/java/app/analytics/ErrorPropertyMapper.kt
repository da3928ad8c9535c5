/*
 * Turns an exception into error properties and appends them to an event's property map. The type
 * of the exception decides where the code, the error name and the message come from. Values that
 * are missing are left out, and e-mail addresses in the message are masked.
 */
package app.analytics

import androidx.core.util.PatternsCompat
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.OAuth2Error
import io.mimi.sdk.core.ServerError

internal object ErrorPropertyMapper {
    fun buildErrorProperties(properties: Map<String, Any>?, error: Exception): Map<String, Any> {
        val errorData = LinkedHashMap<String, Any>()

        // For OAuth2 or Mimi error responses with no parsed details, a default object supplies
        // placeholder text. ServerResponse gives only a code and a message, and any other
        // exception gives only its message.
        val (errorCode, errorDescription, errorMessage) = when (error) {
            is MimiCoreException.OAuth2Response -> {
                val oAuth2Error = error.errorDetails.value ?: defaultOAuth2Error
                Triple(error.statusCode, oAuth2Error.error, oAuth2Error.error_description)
            }
            is MimiCoreException.MimiErrorResponse -> {
                val serverError = error.errorDetails.value ?: ServerError(error.statusCode, "ServerError", "ServerError is null")
                Triple(serverError.statusCode, serverError.error, serverError.message)
            }
            is MimiCoreException.ServerResponse -> {
                Triple(error.statusCode, null, error.message)
            }
            else -> {
                Triple(null, null, error.message)
            }
        }

        errorCode?.let { errorData["error_code"] = it }
        errorDescription?.let { errorData["error"] = it }
        // E-mail addresses are masked before the message is reported
        errorMessage?.let { errorData["error_message"] = it.replace(PatternsCompat.EMAIL_ADDRESS.toRegex(), "{OBFUSCATED}") }

        // The right-hand map wins, so error keys replace equal keys in properties. A null
        // properties map yields only the error keys.
        return properties.orEmpty() + errorData
    }

    /** Same as [buildErrorProperties], for property maps that may hold null values. */
    @Suppress("UNCHECKED_CAST")
    fun withError(properties: Map<String, Any?>?, error: Exception): Map<String, Any> =
        buildErrorProperties(properties as Map<String, Any>?, error)

    private val defaultOAuth2Error = OAuth2Error("OAuth2Error", "OAuth2Error is null")
}
