/*
 * Adds the version header to token-endpoint requests and logs the deprecation header the server
 * returns. A 410 answer stores that request in expiredRequest. From then on, every intercept call
 * on this instance sends the stored request in place of the chain's request.
 */
package io.mimi.sdk.core.api

import io.mimi.sdk.core.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import version.SdkVersion

internal class VersionInterceptor(private val version: String = "11.5.0") :
    Interceptor {
    private val log by Log

    private var expiredRequest: Request? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        if (expiredRequest != null) {
            return (chain as RealInterceptorChain).proceed(expiredRequest!!)
        }
        val realChain = chain as RealInterceptorChain

        val request = realChain.request()
        val url = request.url
        return if (url.encodedPath.contains("oauth2/token")) {
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader(
                "mimi-core-android-version",
                SdkVersion.VERSION,
            )
            val newRequest = requestBuilder.build()
            val response = realChain.proceed(newRequest)
            if (response.code == 410) {
                expiredRequest = newRequest
            } else {
                // The header is only read on non-410 token responses. Its value is logged as is.
                response.header("mimi-core-android-deprecated-until-version")
                    ?.let {
                        log.w("Will expire $it.")
                    }
            }
            response
        } else {
            realChain.proceed(request)
        }
    }
}
