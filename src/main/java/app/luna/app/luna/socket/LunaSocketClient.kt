package app.luna.socket

import Pw.G0_2
import Pw.t0_2
import Pw.t_2
import app.adapters.DispatchingFunction
import app.appkit2.AnalyticsEvent
import appkit.AppKit
import com.squareup.moshi.JsonAdapter
import hooks.ClientHooks
import ix.H_2
import ix.I_2
import ix.K_2
import ix.L_2
import ix.s_2
import java.net.ProtocolException
import java.util.Collections
import java.util.Random
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import json.SocketJson
import app.logging.Logger2
import app.ui.compose2.d_2
import mx.i_2
import netlog.HttpLogger
import app.assistant3.Connecting
import app.assistant3.Idle
import socketstate.Initial
import app.assistant3.NoError
import socketstate.SocketState
import tracking.LunaAnalyticsTracker
import wx.g_2
import xx.c_2

/**
 * Holds one WebSocket connection at a time, plus the reconnect budget and the session and feature
 * ids used when reporting a failed session.
 */
class LunaSocketClient(
    val analyticsTracker: LunaAnalyticsTracker,
) {
    var socketUrl: String = ""
    /**
     * Throws IllegalStateException while socketUrl is still empty, so reconnect() only works after
     * connect() has stored a URL.
     */
    val socketUrl2: String get() = socketUrl.ifEmpty { error("Socket url is not initialized") }

    var webSocket: g_2? = null

    var reconnectAttempts: Int = 0
    var shouldReconnect: Boolean = true
    var sessionId: String? = null
    var featureId: String? = null
    var pendingSession: DispatchingFunction? = null

    val events: t0_2 = t_2.b(0, 1024, Ow.a_2.SUSPEND, 1)

    val connectionState: G0_2 = t_2.c(Idle(Initial))

    /**
     * Counting from zero, calls 1 to 4 each run connect(): calls 1 and 2 leave shouldReconnect
     * true, and calls 3 and 4 set it false. Call 5 sees 4 > 3 and declines. This method does not
     * read shouldReconnect itself.
     */
    fun reconnect() {
        Logger2.instance.debug("LNA | WebSocket | reconnect() called")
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
        // Reuses the last stored URL and passes an empty token, not the one given to the earlier
        // connect().
        connect(this.socketUrl2, "")
    }

    /**
     * Reports at most once per session, because sessionId is cleared after tracking. With no
     * sessionId, or with NoError, nothing is sent. A missing featureId is reported as "unknown".
     */
    fun trackSessionError(errorCode: Int?, error: SocketState) {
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

    val socketListener = LunaSocketListener(this)

    var buffer = byteArrayOf()

    /**
     * The state becomes Connecting before any setup. If setup throws, the state stays Connecting.
     */
    fun connect(socketUrl: String, token: String) {
        connectionState.k(null, Connecting)
        // Stored first so that socketUrl2 and reconnect() can read it.
        this.socketUrl = socketUrl

        val appKit = AppKit.instance
        // Make sure the network module is created before the pinner lookup.
        AppKit.networkModule.value
        val certificatePinner = appKit.env.certificatePinner.value.forUrl(socketUrl)

        val builder = H_2()
        val bodyLogging = c_2(HttpLogger(1))
        bodyLogging.a(xx.a_2.BODY)
        val headersLogging = c_2(HttpLogger(2))
        headersLogging.a(xx.a_2.HEADERS)
        val interceptors = builder.c
        interceptors.add(bodyLogging)
        interceptors.add(headersLogging)
        // The same 10 second value is applied to all three timeouts set below.
        val timeout = 10L
        val unit = TimeUnit.SECONDS
        builder.b(timeout, unit)
        builder.z = jx.b_2.b(timeout, unit)
        builder.y = jx.b_2.b(timeout, unit)
        builder.a(certificatePinner)
        builder.e = ClientHooks(21)
        val client = I_2(builder)

        val request = L_2().apply {
            h(this@LunaSocketClient.socketUrl2)
            a("Authorization", "Bearer $token")
        }.b()

        val socket = g_2(d_2.h, request, socketListener, Random(), 0, client.F)
        // A Sec-WebSocket-Extensions header already on the request fails the socket with
        // ProtocolException and no call is made. The upgrade request below sets its own value for
        // that header.
        val extensions = request.c.c("Sec-WebSocket-Extensions")
        val dispatcher = client.a
        if (extensions != null) {
            socket.c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
        } else {
            // Copy of the client restricted to the WebSocket protocols, used for the upgrade call.
            val upgradeBuilder = H_2()
            upgradeBuilder.a = dispatcher
            upgradeBuilder.b = client.b
            upgradeBuilder.c.addAll(client.c)
            upgradeBuilder.d.addAll(client.d)
            upgradeBuilder.e = client.e
            upgradeBuilder.f = client.f
            upgradeBuilder.g = client.g
            upgradeBuilder.h = client.h
            upgradeBuilder.i = client.i
            upgradeBuilder.j = client.j
            upgradeBuilder.k_2 = client.k_2
            upgradeBuilder.l_2 = client.l_2
            upgradeBuilder.m = client.m
            upgradeBuilder.n = client.n
            upgradeBuilder.o = client.p
            upgradeBuilder.p = client.q
            upgradeBuilder.q = client.s
            upgradeBuilder.r = client.t
            upgradeBuilder.s = client.w
            upgradeBuilder.t = client.x
            upgradeBuilder.u = client.y
            upgradeBuilder.v = client.z
            upgradeBuilder.w = client.A
            upgradeBuilder.x = client.B
            upgradeBuilder.y = client.C
            upgradeBuilder.z = client.E
            upgradeBuilder.A = client.F
            upgradeBuilder.B = client.G
            upgradeBuilder.c(s_2.a)

            // Rules for the protocol list: it must contain h2_prior_knowledge or http/1.1,
            // h2_prior_knowledge must be the only entry, and http/1.0 and null are rejected.
            // SPDY_3 is dropped silently.
            val protocols = g_2.w.toMutableList()
            val priorKnowledge = K_2.H2_PRIOR_KNOWLEDGE
            if (!protocols.contains(priorKnowledge) && !protocols.contains(K_2.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
            }
            if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
            }
            if (protocols.contains(K_2.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
            }
            if (protocols.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            protocols.remove(K_2.SPDY_3)
            if (protocols != upgradeBuilder.s) {
                upgradeBuilder.B = null
            }
            upgradeBuilder.s = Collections.unmodifiableList(protocols)
            val upgradeClient = I_2(upgradeBuilder)

            // These are the opening-handshake headers of RFC 6455. Version 13 is the only version
            // that standard defines.
            val upgradeRequestBuilder = request.b()
            upgradeRequestBuilder.d("Upgrade", "websocket")
            upgradeRequestBuilder.d("Connection", "Upgrade")
            upgradeRequestBuilder.d("Sec-WebSocket-Key", socket.f)
            upgradeRequestBuilder.d("Sec-WebSocket-Version", "13")
            upgradeRequestBuilder.d("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = upgradeRequestBuilder.b()

            val call = i_2(upgradeClient, upgradeRequest, true)
            socket.g = call
            call.d(androidx.room.p_2(socket, upgradeRequest))
        }
        // Assigned even when the socket was failed by the extensions check above.
        webSocket = socket

        (dispatcher.q() as ThreadPoolExecutor).shutdown()
        Logger2.instance.debug("LNA | WebSocket | connecting to url: $socketUrl2")
    }
}
