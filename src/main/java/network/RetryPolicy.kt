package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The play kit client's network interceptor ([kind] 1). A network interceptor must call proceed
 * exactly once, so it sends the request once and hands the response on; the client's
 * retryOnConnectionFailure retries failed connections.
 */
class RetryPolicy(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
