package app.di7

/**
 * The HTTP client provider of [AppDependencies] (its httpClient, built on first read with the container).
 * No caller reads a member of it.
 */
internal class HttpClientProvider(private val dependencies: AppDependencies)
