package network

import app.logging.Logger2
import appkit.AppKit
import okhttp3.Authenticator
import okhttp3.OkHttpClient.Builder as FindContinuation
import okhttp3.Cache as ForwardingTimeline
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel

import java.io.File
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitFactory {
    @JvmStatic
    fun createRetrofit(baseUrl: String, logFile: File?, getToken: () -> Any?): Retrofit {
        // Makes sure the lazily created instance exists before the pinner is looked up.
        AppKit.networkModule.value
        // The pinning configuration is chosen per baseUrl, so each host gets its own pins.
        val pinner = AppKit.instance.env.certificatePinner.value.forUrl(baseUrl)

        val builder = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())

        // On an auth challenge the request is sent again with the current token, if there is one;
        // a supplier that gives no String (ApiServiceProvider passes its Context) adds none.
        val authenticator = Authenticator { _, response ->
            (getToken() as? String)?.let { response.request.newBuilder().header("Authorization", "Bearer $it").build() }
        }
        val clientBuilder = FindContinuation()
        // The same 30 second limit is used for the connect, write and read timeouts.
        val timeoutSeconds = 30L
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        // Long messages are logged in pieces of at most 3000 characters.
        val loggingInterceptor = LoggingInterceptor { m -> m.chunked(3000).forEach { Logger2.instance.debug("HTTP | $it") } }
        loggingInterceptor.level = LogLevel.BODY
        clientBuilder.interceptors().add(loggingInterceptor)
        clientBuilder.certificatePinner(pinner)
        clientBuilder.authenticator(authenticator)

        // The cache is created only when a directory is given; its size is 10L * 1024 * 1024 =
        // 10,485,760 bytes, computed as a Long.
        if (logFile != null) {
            clientBuilder.cache(ForwardingTimeline(File(logFile, "network_cache"), 10L * 1024 * 1024))
        }

        // All client settings must be in place before this line, because the client is built here
        // from clientBuilder.
        return builder.client(clientBuilder.build()).baseUrl(baseUrl).build()
    }
}
