package io.mimi.sdk.core.api.interceptor

import okhttp3.HttpUrl

/**
 * Moves a request URL onto the resolved API base URL: the base URL's scheme, host and port, its
 * path segments before the request's own; the request's query is kept. Example: base
 * `https://api.example/v2/` and request `https://undefined/tests/latest?x=1` give
 * `https://api.example/v2/tests/latest?x=1`.
 */
internal class BaseUrlRewriter {

    fun rewrite(url: HttpUrl, baseUrl: HttpUrl): HttpUrl {
        val segments = (baseUrl.encodedPathSegments + url.encodedPathSegments).filter { it.isNotEmpty() }
        // A request path that ends with "/" keeps its trailing slash.
        val trailingSlash = url.encodedPath.endsWith("/") && segments.isNotEmpty()
        val path = "/" + segments.joinToString("/") + if (trailingSlash) "/" else ""
        return url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .encodedPath(path)
            .build()
    }
}
