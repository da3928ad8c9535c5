package io.mimi.sdk.core.api.interceptor

import api.baseurl.ApiBaseUrlRepository
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the SDK's API client: its Retrofit is built on a placeholder base URL,
 * so each request is sent to the API base URL that [repository] resolves (cached, or fetched from
 * the resolution service), through [rewriter].
 */
internal class DynamicBaseUrlInterceptor(
    private val rewriter: BaseUrlRewriter,
    private val repository: ApiBaseUrlRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = repository.resolveApiBaseUrl() ?: throw IOException("No API base URL resolved")
        return chain.proceed(request.newBuilder().url(rewriter.rewrite(request.url, baseUrl)).build())
    }
}
