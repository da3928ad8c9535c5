/*
 * Runs the authentication requests against AuthApi, adding the client id, the grant type and the
 * scope to each call, plus the client secret for the password grant. Every method turns a
 * non-successful response into an error via createApiResponseErrorException and wraps any other
 * exception that is not a MimiCoreException in MimiCoreException.Generic, so callers only see
 * MimiCoreException. In the device flow, deviceAuthorization returns a DeviceAuthorizationRequest,
 * and the polling authenticate overload uses its device code to get an AuthToken once the server
 * stops answering authorization_pending.
 */
package io.mimi.sdk.core.api.auth

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.delay
import retrofit2.Response

internal class AuthApiClient(
    private val authApi: AuthApi,
    private val credentials: ClientCredentials,
) {

    val log by Log

    /**
     * Polls the token endpoint with the device grant and waits intervalSeconds between attempts
     * while the server reports authorization_pending; with the defaults that is at most 100
     * requests and about 500 seconds of waiting before a Timeout.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun authenticate(
        deviceAuthorizationRequest: DeviceAuthorizationRequest,
        intervalSeconds: Int = 5,
        limit: Int = 100,
    ): AuthToken {
        var retries = 0

        // retries goes up before each request, so limit counts requests: a limit of 3 means three
        // calls, and a limit of zero or less makes no call and throws Timeout at once.
        while (retries < limit) {
            retries++

            try {
                val response = authApi.token(
                    formFields = mapOf(
                        "device_code" to deviceAuthorizationRequest.deviceCode,
                        "client_id" to credentials.id,
                        "grant_type" to AuthGrantType.DEVICE_GRANT.type,
                    ),
                )
                if (response.isSuccessful) {
                    return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
                } else {
                    throw response.createApiResponseErrorException()
                }
            } catch (ex: Exception) {
                // Exceptions thrown inside the try also land here, including the empty-body
                // Generic and the error built from the response; any that are already a
                // MimiCoreException keep their type.
                val mimiException: MimiCoreException = (ex as? MimiCoreException)
                    ?: MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)

                if (
                    mimiException is MimiCoreException.OAuth2Response &&
                    mimiException.statusCode == 400 && mimiException.errorDetails
                        .value?.error == "authorization_pending"
                ) {
                    // This also runs after the final pending attempt, so the Timeout comes one
                    // interval after the last request.
                    delay((intervalSeconds * 1000).toLong())
                } else if (
                    mimiException is MimiCoreException.OAuth2Response &&
                    mimiException.statusCode == 400 && mimiException.errorDetails
                        .value?.error == "expired_token"
                ) {
                    // Server expired the `device_code`; report it as a `MimiCoreException.Timeout`.
                    throw MimiCoreException.Timeout("Device Authentication timeout")
                } else {
                    // Any other error ends polling at once without a retry, whether it is a
                    // different OAuth2 error code or a network failure.
                    throw mimiException
                }
            }
        }

        // If we reach the end of the loop, it means we have reached the limit of retries
        throw MimiCoreException.Timeout("Device Authentication timeout")
    }

    /**
     * Password grant: one request with the client secret and the email scope, and no retry; every
     * failure surfaces as a MimiCoreException.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun authenticate(username: String, password: String): AuthToken {
        try {
            val response = authApi.token(
                formFields = mapOf(
                    "username" to username,
                    "password" to password,
                    "client_id" to credentials.id,
                    "client_secret" to credentials.secret,
                    "grant_type" to AuthGrantType.PASSWORD.type,
                    "scope" to AuthScope.EMAIL.scope,
                ),
            )

            return if (response.isSuccessful) {
                response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (ex: Exception) {
            throw (ex as? MimiCoreException)
                ?: MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun deviceApproval(userCode: String) {
        try {
            // user_code goes in the query string of a GET; a successful response has no content to
            // return.
            val response = authApi.deviceApproval(queryFields = mapOf("user_code" to userCode))

            if (response.isSuccessful) {
                response.body()
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (ex: Exception) {
            throw (ex as? MimiCoreException)
                ?: MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
        }
    }

    /**
     * Starts the device flow; the returned DeviceAuthorizationRequest holds the device code that
     * the polling authenticate needs.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun deviceAuthorization(): DeviceAuthorizationRequest {
        try {
            val response = authApi.deviceAuthorization(
                queryFields = mapOf(
                    "client_id" to credentials.id,
                    "scope" to AuthScope.EMAIL.scope,
                ),
            )
            return if (response.isSuccessful) {
                response.body() ?: throw MimiCoreException.Generic("Empty response body.")
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (ex: Exception) {
            throw (ex as? MimiCoreException)
                ?: MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun resetPassword(email: String) {
        try {
            // Only the email is sent; success returns nothing, and any failure is rethrown as a
            // MimiCoreException.
            val response = authApi.resetPassword(formFields = mapOf("email" to email))

            if (response.isSuccessful) {
                response.body()
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (ex: Exception) {
            throw (ex as? MimiCoreException)
                ?: MimiCoreException.Generic("Error during network call: ${ex.message}.", ex)
        }
    }
}
