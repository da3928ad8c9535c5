package com.dorririx.data

import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Stand-in for the bundle SDK's request hook, written from its one caller (app.environment.ApiInterceptor).
 * What the SDK adds to a request is not shown anywhere, so the request goes on unchanged.
 */
object Api {
    fun intercept(chain: RealInterceptorChain): Response = chain.proceed(chain.request())
}
