package network

import adapter.FunctionAdapter
import app.di12.AppContainer
import app.dispatch6.MultiCallback
import http.FindContinuation
import http.ForwardingTimeline
import http.LoadPresetsContinuation
import httputil.Durations
import logging.LogLevel
import logging.LoggingInterceptor
import permissions.DeferredAction

import java.io.File
import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitFactory {
    @JvmStatic
    fun createRetrofit(baseUrl: String, logFile: File?, getToken: () -> String?): Retrofit {
        val component = AppContainer.component
        // Makes sure the lazily created instance exists before the pinner is looked up.
        AppContainer.instance.value
        // The pinning configuration is chosen per baseUrl, so each host gets its own pins.
        val pinner = component.environment().certificatePinner.value.configurationFor(baseUrl)

        val builder = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())

        val authenticator = DeferredAction(17, getToken)
        val clientBuilder = FindContinuation()
        // The same 30 second limit is used for the connect, write and read timeouts.
        val timeoutSeconds = 30L
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.writeTimeout = Durations.checkDuration(timeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.readTimeout = Durations.checkDuration(timeoutSeconds, TimeUnit.SECONDS)
        val loggingInterceptor = LoggingInterceptor(MultiCallback(24))
        loggingInterceptor.level(LogLevel.BODY)
        clientBuilder.interceptors.add(loggingInterceptor)
        clientBuilder.certificatePinner(pinner)
        clientBuilder.eventListenerFactory = FunctionAdapter(authenticator, 11)

        // The cache is created only when a directory is given; its size is 10L * 1024 * 1024 =
        // 10,485,760 bytes, computed as a Long.
        if (logFile != null) {
            clientBuilder.cache = ForwardingTimeline(File(logFile, "network_cache"), 10L * 1024 * 1024)
        }

        // All client settings must be in place before this line, because the client is built here
        // from clientBuilder.
        return builder.client(LoadPresetsContinuation(clientBuilder)).baseUrl(baseUrl).build()
    }
}
