/*
 * Opens an authenticated OkHttp WebSocket to a stored URL and retries it a bounded number of
 * times. connect records the URL and token, marks connectionState as Connecting, and builds a
 * fresh pinned, logging client whose socket reports to the shared SocketListener. reconnect reuses
 * the recorded URL and token. The static companion forms let the listener retry and report
 * failures, which send at most one analytics event per session id. connect must run before
 * reconnect, because the URL getter throws while the URL is empty.
 */
package app.luna.socket

import app.appkit2.AnalyticsEvent
import appkit.AppKit
import com.squareup.moshi.JsonAdapter
import hooks.ClientHooks
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import json.SocketJson
import app.logging.Logger2
import netlog.HttpLogger
import app.assistant3.Connecting
import app.assistant3.ClosedState as Idle
import app.assistant3.Initial
import app.assistant3.SocketNoError as NoError
import app.assistant3.ErrorState
import app.assistant3.SessionController as SocketState
import tracking.LunaAnalyticsTracker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.logging.HttpLoggingInterceptor

class LunaSocketClient(
    val analyticsTracker: LunaAnalyticsTracker,
) {
    var socketUrl: String = ""
    private var lastToken: String = ""
    val socketUrl2: String get() = socketUrl.ifEmpty { error("Socket url is not initialized") }

    var webSocket: WebSocket? = null

    /**
     * Only reconnect counts this up; with its checks, connect runs for attempts 1 through 4 and
     * the fifth call is declined.
     */
    @JvmField var reconnectAttempts: Int = 0
    @JvmField var shouldReconnect: Boolean = true
    var sessionId: String? = null
    var featureId: String? = null
    var pendingSession: ((Any?) -> Any?)? = null

    /**
     * With no replay and 1024 extra slots, emitters suspend only when 1024 items are waiting
     * unread; values emitted while nobody collects are not kept.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(0, 1024, BufferOverflow.SUSPEND)

    @JvmField val connectionState: MutableStateFlow<SocketState> = MutableStateFlow(Idle(Initial))

    fun reconnect() {
        Logger2.instance.debug("LNA | WebSocket | reconnect() called")
        // Trace: counts 0 and 1 become 1 and 2 and keep shouldReconnect true; 2 and 3 become 3 and
        // 4, which set it false but still connect; at 4 the call only clears the flag.
        if (reconnectAttempts > 3) {
            shouldReconnect = false
            Logger2.instance.debug("LNA | WebSocket | reconnect() declined | reconnectAttempts > 3")
            return
        }

        val currentReconnectAttempts = ++reconnectAttempts
        if (currentReconnectAttempts < 3) {
            shouldReconnect = true
        } else {
            shouldReconnect = false
        }

        Logger2.instance.debug("LNA | WebSocket | Attempting to reconnect. Attempt: $currentReconnectAttempts")
        // Reuses the last stored URL and the token given to the earlier connect().
        connect(this.socketUrl2, lastToken)
    }

    /**
     * NoError or a null sessionId sends nothing; clearing sessionId after the event turns later
     * calls for the same session into no-ops until it is set again.
     */
    fun trackSessionError(errorCode: Int?, error: ErrorState) {
        if (error == NoError) return
        sessionId?.let {
            val currentFeatureId = featureId ?: "unknown"
            Logger2.instance.debug(
                "LNA | LunaAnalyticsTracker | trackSessionError | featureId: $currentFeatureId, sessionId: $it, code: $errorCode",
            )
            AppKit.instance.track(
                AnalyticsEvent(
                    "audio_app_agent_failure",
                    mapOf("feature_id" to currentFeatureId, "session_id" to it),
                ),
            )
            sessionId = null
        }
    }

    val jsonAdapter = SocketJson.adapter.value as JsonAdapter<*>

    /** The socket messages' JSON adapter, as the senders use it. */
    @Suppress("UNCHECKED_CAST")
    val serializer: JsonAdapter<Any> get() = jsonAdapter as JsonAdapter<Any>

    /**
     * The same listener is passed to every socket this client opens, including retries.
     */
    val socketListener = SocketListener(this)

    @JvmField var buffer = byteArrayOf()

    /**
     * Each call builds a new OkHttpClient with body and header logging that both redact
     * Authorization, 10-second connect, read and write timeouts, and the pinner for this URL.
     */
    fun connect(socketUrl: String, token: String) {
        connectionState.value = Connecting
        this.socketUrl = socketUrl
        lastToken = token

        val appKit = AppKit.instance
        // Make sure the network module is created before the pinner lookup.
        AppKit.networkModule.value
        val certificatePinner = appKit.env.certificatePinner.value.forUrl(socketUrl)

        val builder = OkHttpClient.Builder()
        val bodyLogging = HttpLoggingInterceptor(HttpLogger(1))
        bodyLogging.level = HttpLoggingInterceptor.Level.BODY
        bodyLogging.redactHeader("Authorization")
        val headersLogging = HttpLoggingInterceptor(HttpLogger(2))
        headersLogging.level = HttpLoggingInterceptor.Level.HEADERS
        headersLogging.redactHeader("Authorization")
        val interceptors = builder.interceptors()
        interceptors.add(bodyLogging)
        interceptors.add(headersLogging)
        val timeout = 10L
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(timeout, unit)
        builder.readTimeout(timeout, unit)
        builder.writeTimeout(timeout, unit)
        builder.certificatePinner(certificatePinner)
        builder.eventListenerFactory(ClientHooks(21))
        val client = builder.build()

        // The URL is read back through socketUrl2, so an empty socketUrl argument throws here
        // after the state is already Connecting.
        val request = Request.Builder().apply {
            url(this@LunaSocketClient.socketUrl2)
            addHeader("Authorization", "Bearer $token")
        }.build()

        // OkHttp sends the RFC 6455 opening handshake (Upgrade, Sec-WebSocket-Key, version 13,
        // permessage-deflate) and fails the socket if the request already sets
        // Sec-WebSocket-Extensions.
        val socket = client.newWebSocket(request, socketListener)
        // shutdown lets tasks already submitted to this client's executor finish and refuses new
        // ones; each connect builds its own client, so a retry gets a fresh executor.
        val dispatcher = client.dispatcher
        // Assigned even when OkHttp has already failed the socket.
        webSocket = socket

        (dispatcher.executorService as ThreadPoolExecutor).shutdown()
        Logger2.instance.debug("LNA | WebSocket | connecting to url: $socketUrl2")
    }

    companion object {
        /** Static forms of [reconnect] and [trackSessionError] for the Java socket listener. */
        @JvmStatic
        fun reconnect(client: LunaSocketClient) = client.reconnect()

        @JvmStatic
        fun trackSessionError(client: LunaSocketClient, errorCode: Int?, error: ErrorState) =
            client.trackSessionError(errorCode, error)
    }
}
