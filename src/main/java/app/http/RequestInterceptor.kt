package app.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor the hearing-SDK clients add before their logging interceptor; [kind] names the client
 * it was made for. It passes each request on unchanged.
 */
internal class RequestInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
