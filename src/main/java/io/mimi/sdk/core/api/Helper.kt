/*
 * Turns failed Retrofit responses into MimiCoreException subtypes. performApiRequest runs a call
 * and returns its body, and any failure surfaces as a MimiCoreException.
 */
package io.mimi.sdk.core.api

import container.MimiSdkContainer
import io.mimi.sdk.core.MimiCoreException
import retrofit2.Response

internal const val OAUTH2_API_PATH_SEGMENT = "oauth2"

/**
 * Checks are ordered: a 410 wins, and it also signals the experience controller when one exists.
 * Next, any URL with an oauth2 path segment, such as /oauth2/token (segments oauth2 and token),
 * gives OAuth2Response. Everything else gives MimiErrorResponse.
 */
internal fun <T> Response<T>.createApiResponseErrorException(): MimiCoreException =
    if (code() == 410) {
        MimiSdkContainer.instance.sdk.experienceController?.mimiRequiresUpdate("Current SDK version is outdated. Please consider updating to the latest one.")
        MimiCoreException.MimiSDKExpiredException("Current SDK version is outdated. Please consider updating to the latest one.")
    } else if (raw().request.url.pathSegments.contains(OAUTH2_API_PATH_SEGMENT)) {
        MimiCoreException.OAuth2Response(this)
    } else {
        MimiCoreException.MimiErrorResponse(this)
    }

@Throws(MimiCoreException::class)
internal inline fun <reified T> performApiRequest(requestBlock: () -> Response<T>): T =
    try {
        val response = requestBlock()
        if (!response.isSuccessful) {
            throw response.createApiResponseErrorException()
        }
        // An empty body is only accepted where the expected type is Unit
        response.body() ?: Unit as T
    } catch (e: Exception) {
        // Because T is reified, the Unit cast is checked, so an empty body for a non-Unit T fails
        // here and is wrapped as Generic. MimiCoreExceptions, such as the one thrown for an
        // unsuccessful response, pass through unchanged.
        throw if (e !is MimiCoreException) {
            MimiCoreException.Generic(
                "Error during network call: ${e.message}.",
                e,
            )
        } else {
            e
        }
    }

/** The same error mapping for callers that pass the response as an argument. */
@JvmName("createApiResponseErrorExceptionOf")
internal fun <T> createApiResponseErrorException(response: Response<T>): MimiCoreException =
    response.createApiResponseErrorException()
