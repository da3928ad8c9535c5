/*
 * OkHttp interceptor that casts the chain to RealInterceptorChain and lets Api.intercept produce
 * the response.
 */
package app.environment

import com.dorririx.data.Api
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        Api.intercept(chain as RealInterceptorChain)
}
