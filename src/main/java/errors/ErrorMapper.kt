package errors

import app.logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The play kit client's error interceptor ([kind] 4): an unsuccessful response is logged with its
 * code and URL and handed on unchanged, so the caller still sees it.
 */
class ErrorMapper(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Logger2.instance.warn("PLK | ErrorMapper | HTTP ${response.code} for ${response.request.url}")
        }
        return response
    }
}
