/*
 * Runs one of many unrelated background jobs through a single Runnable: the constructor fixes an
 * integer kind, and run() switches on it to pick the job. The three untyped slots input, payload
 * and holder carry that job's arguments, and each branch casts them back to concrete types. The
 * slot layout a constructor writes must therefore match what the branch for that kind reads, and a
 * mismatch only shows as a ClassCastException or null failure when run() executes. The jobs span
 * WorkManager proxy toggling, in-app message binding with image loading, measurement service work,
 * gRPC and OkHttp transport steps, a coroutine launch, an m3u8 playlist fetch and an app bar fling
 * step. The playlist jobs share the companion's HTTP client and in-flight call. The upload job
 * passes its result through onResponse to a worker thread.
 */
package app.dispatch2

import android.app.Activity
import android.app.Service
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.Y_2
import androidx.room.a0_2
import androidx.work.impl.background.systemalarm.ConstraintProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import asynctask.ResultCallable
import asynctask.ResultConsumer
import balancer.LbHelper
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.internal.measurement.E0_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.H0_2
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.internal.measurement.zzd
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.inappmessaging.model.MessageType
import com.jieli.audio.media_player.Music
import com.jieli.audio.media_player.i_2
import common.Checks
import componenthelper.ComponentHelper
import coroutinekeys.InterceptorKey
import decode.DecodeMode
import dispatch.MultiTask
import downsample.DownsampleOptions
import fiambinding.MessageBinding
import fiamcommon.FiamLog
import fiamdisplay.ActionClickListener
import fiamdisplay.DismissClickListener
import fiamdisplay.ImageLoadCallback
import fiamdisplay.MessageDisplay
import fiamimage.ImageRequest
import fiammodel.BannerDisplayMessage
import fiammodel.CardDisplayMessage
import fiammodel.ImageOnlyDisplayMessage
import fiammodel.MessageAction
import fiammodel.MessageImage
import fiammodel.ModalDisplayMessage
import flingbehavior.FlingBehavior
import framed.ErrorCode
import framed.FrameReader
import framed.FrameWriter
import gifoptions.GifDecodeOptions
import glideexec.GlideExecutors
import glidemodel.Headers
import glidemodel.HeadersBuilder
import glidemodel.ImageUrl
import glidemodel.StringHeader
import glideutil.Checker
import grpcinternal.ChannelImpl
import grpcinternal.DelayedCall
import grpcinternal.GrpcUtils
import grpcinternal.ListenerHolder
import grpcinternal.SecurityAttributes
import http.HttpClient
import http.HttpClientBuilder
import http.HttpRequestBuilder
import httpcall.HttpCall
import httputil.HttpUtil
import io.grpc.ConnectivityState
import io.grpc.Metadata
import io.grpc.SecurityLevel
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.n0_2
import io.grpc.p0_2
import io.grpc.q0_2
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.util.Vector
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLSession
import jobs.ServiceHolder
import measurement.AppMetadata
import measurement.ClientFrameHandler
import measurement.ConditionalProperty
import measurement.ConsentType
import measurement.Event
import measurement.EventNames
import measurement.EventParams
import measurement.EventProcessor
import measurement.JobServiceCallback
import measurement.MeasurementLogger
import measurement.MeasurementRuntime
import measurement.MeasurementServiceImpl
import measurement.ProcessorCallback
import measurement.ServiceClient
import measurement.UploadCallback
import measurement.UploadClient
import measurement.UploadResultTask
import measurement.UserProperty
import okhttptransport.AsyncSink
import okhttptransport.ClosedSource
import okhttptransport.OkHttpTransport
import okhttptransport.TlsUpgrader
import playlist.PlaylistItem
import streams.BufferedInput
import streams.Streams
import tasks.CancellableTask
import tasks.CoroutineRunner
import viewsupport.ViewSupport
import worklog.WorkLogger

/**
 * Runnable whose work is chosen by [kind]; [input], [payload] and [holder]
 * carry the arguments of that work.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DataHandler2 : Runnable {

    /**
     * Selects the branch in run(): kinds 0 to 20 have their own branches and any other value
     * reaches the final else branch. toString treats 21 specially. It is fixed once construction
     * ends.
     */
    val kind: Int
    /**
     * Argument slot whose type depends on kind; for kind 19 it holds the Music whose URL is
     * fetched, and for kind 9 it holds the AtomicReference that is also used as a lock.
     */
    var input: Any? = null
    /**
     * Argument slot whose type depends on kind; for kind 19 it is the Vector of playlist entries
     * that parsePlaylist fills and playPlaylistItems reads.
     */
    var payload: Any? = null
    /**
     * Argument slot whose type depends on kind; most measurement kinds keep their service, client
     * or callback here.
     */
    var holder: Any? = null

    /**
     * Sets kind 2 and leaves all three slots null. The kind-2 branch casts input to ResultCallable
     * and holder to Handler, so both must be assigned before run() is called.
     */
    constructor() {
        kind = 2
    }

    /**
     * General constructor that stores the arguments in their own slots without checking them
     * against the chosen kind.
     */
    constructor(input: Any?, payload: Any?, holder: Any?, kind: Int) {
        this.kind = kind
        this.input = input
        this.payload = payload
        this.holder = holder
    }

    // The flag only selects this argument order.
    constructor(holder: Any?, input: Any?, payload: Any?, kind: Int, holderFirst: Boolean) {
        // The same three fields are assigned as in the other four-argument constructor, so run()
        // behaves identically for a given kind whichever overload built the instance.
        this.kind = kind
        this.holder = holder
        this.input = input
        this.payload = payload
    }

    /**
     * Builds an upload job (kind 8). appId is checked to be non-empty before the URL and callback
     * are stored, but it is not kept. The UploadClient goes into payload because onResponse later
     * reads its runtime from there.
     */
    constructor(client: UploadClient, appId: String, url: URL, callback: UploadCallback) {
        kind = 8
        payload = client
        Checks.checkNotEmpty(appId)
        input = url
        holder = callback
    }

    /**
     * Builds a playlist job (kind 19) with its own empty Vector. Entries from one fetch are
     * therefore never mixed with another handler's.
     */
    constructor(music: Music, player: i_2) {
        kind = 19
        input = music
        payload = Vector<PlaylistItem>()
        holder = player
    }

    /**
     * Builds a socket-connect job (kind 17). connectSocket blocks on the latch before dialing, so
     * the socket is only opened after another thread counts the latch down.
     */
    constructor(transport: OkHttpTransport, latch: CountDownLatch, sink: AsyncSink, frameWriter: FrameWriter) {
        kind = 17
        holder = transport
        input = latch
        payload = sink
    }

    /**
     * Serves kind 10. It asks the remote measurement service for the app instance id and always
     * reports the outcome to the receiver in payload. When analytics storage consent is denied,
     * the cached id and the persisted preference are both cleared and the receiver gets null. When
     * the service is absent or throws RemoteException, the failure is logged and the receiver also
     * gets null.
     */
    private fun fetchAppInstanceId() {
        val metadata = input as AppMetadata?
        val receiver = payload as K_2?
        val client = holder as ServiceClient
        val runtime = client.runtime as MeasurementRuntime
        // Starts as null so that every early return and every exception path reports null through
        // the finally block.
        var appInstanceId: String? = null
        try {
            val config = runtime.persistedConfig
            MeasurementRuntime.requireInitialized(config)
            // Consent is checked before the service is contacted. A denial therefore never reaches
            // the remote call and wipes any previously stored id.
            if (!config.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                val logger = runtime.logger
                MeasurementRuntime.requireStarted(logger)
                logger.info.log("Analytics storage consent denied; will not get app instance id")
                val frontend = runtime.frontend
                MeasurementRuntime.requireFrontendInitialized(frontend)
                frontend.cachedAppInstanceId.set(null)
                val config2 = runtime.persistedConfig
                MeasurementRuntime.requireInitialized(config2)
                config2.appInstanceIdPref.setValue(null)
                return
            }
            // A missing service connection is logged and returns without calling
            // markServiceActive.
            val service = client.service
            if (service == null) {
                val logger = runtime.logger
                MeasurementRuntime.requireStarted(logger)
                logger.error.log("Failed to get app instance id")
                return
            }
            appInstanceId = service.getAppInstanceId(metadata)
            // Only a non-null id updates the frontend cache and the persisted preference; a null
            // reply leaves both unchanged but still marks the service active.
            if (appInstanceId != null) {
                val frontend = runtime.frontend
                MeasurementRuntime.requireFrontendInitialized(frontend)
                frontend.cachedAppInstanceId.set(appInstanceId)
                val config2 = runtime.persistedConfig
                MeasurementRuntime.requireInitialized(config2)
                config2.appInstanceIdPref.setValue(appInstanceId)
            }
            client.markServiceActive()
        } catch (e: RemoteException) {
            val logger = runtime.logger
            MeasurementRuntime.requireStarted(logger)
            logger.error.logWithArg(e, "Failed to get app instance id")
        } finally {
            // The finally block runs after the early returns inside try as well, so the receiver
            // is answered on every path with whatever appInstanceId holds at that point.
            val utils = runtime.utils
            MeasurementRuntime.requireInitialized(utils)
            utils.sendString(appInstanceId, receiver)
        }
    }

    /**
     * Serves kind 13. It builds an "_err" event with origin "auto" for the app id in input and the
     * Bundle in payload, stamped with the current wall-clock time, then sends it through the
     * processor's normal event path for the same app id.
     */
    private fun logErrorEvent() {
        val callback = holder as ProcessorCallback
        val utils = callback.processor.getUtils()
        val processor = callback.processor
        // The returned clock is not used; the timestamp on the next line comes straight from
        // System.currentTimeMillis.
        processor.getClock()
        val currentTimeMillis = System.currentTimeMillis()
        val params = payload as Bundle?
        val event = utils.createEvent(input as String?, "_err", params, "auto", currentTimeMillis, false)
        // createEvent may yield null, and this check stops a null event from reaching
        // processEvent.
        Checks.checkNotNull(event)
        processor.processEvent(event, input as String?)
    }

    /**
     * Serves kind 15 by handing the Status in input and the Metadata in payload to the closed
     * callback of the holder's listener.
     */
    private fun startCall() {
        (holder as ListenerHolder).listener.closed(input as Status?, payload as Metadata?)
    }

    /**
     * Serves kind 16. It installs a new subchannel picker on the channel and, unless the new state
     * is SHUTDOWN, logs and moves the channel's state manager to that state.
     */
    private fun updateConnectivityState() {
        val helper = holder as LbHelper
        val channel = helper.channel as ChannelImpl
        // Identity check: if the channel has since replaced its load-balancer helper, an update
        // posted by the old helper is dropped without touching the channel.
        if (helper !== channel.lbHelper) {
            return
        }
        val picker = input as io.grpc.h_2?
        channel.subchannelPicker = picker
        channel.delayedTransport.reprocess(picker)
        val shutdown = ConnectivityState.SHUTDOWN
        // A SHUTDOWN update still installs the picker above but does not log or change the state
        // manager's state.
        val state = payload as ConnectivityState?
        if (state != shutdown) {
            (helper.channel as ChannelImpl).channelLogger.log(
                io.grpc.g_2.INFO, "Entering {0} state with picker: {1}", state, picker)
            (helper.channel as ChannelImpl).stateManager.gotoState(state)
        }
    }

    /**
     * Serves kind 17. It waits on the latch, opens a plain or proxied socket, optionally upgrades
     * it to TLS, wires the socket's streams into the transport and records connection attributes.
     * The frame handler is installed in every case, including failures.
     */
    private fun connectSocket() {
        try {
            (input as CountDownLatch).await()
        } catch (e: InterruptedException) {
            // An interrupt while waiting is re-flagged on the thread rather than swallowed, and
            // the connect attempt still goes ahead.
            Thread.currentThread().interrupt()
        }
        // The default reader wraps a ClosedSource, so the frame handler installed in finally
        // always has a source even when the connection fails before a socket exists.
        var source: BufferedInput = Streams.buffer(ClosedSource())
        var session: SSLSession? = null
        try {
            val transport = holder as OkHttpTransport
            val proxiedAddress = transport.proxiedAddress
            var socket: Socket
            // Without a proxy the socket connects directly to the transport's address and port.
            // Otherwise a proxy socket is built from the proxied address's fields.
            if (proxiedAddress == null) {
                socket = transport.socketFactory.createSocket(
                    transport.address.address, (holder as OkHttpTransport).address.port)
            } else {
                val targetAddress = proxiedAddress.a_3
                // A proxied address whose target cannot be used is turned into a StatusException.
                // That exception is caught below and turned into a go-away with INTERNAL_ERROR.
                if (targetAddress == null) {
                    val status = Status.m.h("Unsupported SocketAddress implementation "
                            + (holder as OkHttpTransport).proxiedAddress.a_3?.javaClass.toString())
                    throw StatusException(status)
                }
                socket = OkHttpTransport.createProxySocket(
                    transport, proxiedAddress.b, targetAddress, proxiedAddress.c, proxiedAddress.d)
            }
            val transport2 = holder as OkHttpTransport
            val sslSocketFactory = transport2.sslSocketFactory
            // TLS is applied only when an SSL socket factory is configured. The hostname comes
            // from the authority's URI host, or from the raw authority string if the URI has no
            // host. The TLS session is kept for the attributes and for the locked step at the end.
            if (sslSocketFactory != null) {
                val authority = transport2.defaultAuthority
                val uri = GrpcUtils.authorityToUri(authority)
                val sslSocket = TlsUpgrader.upgrade(
                    sslSocketFactory, socket, if (uri.host != null) uri.host else authority,
                    (holder as OkHttpTransport).getOverriddenPort(), (holder as OkHttpTransport).connectionSpec)
                socket = sslSocket
                session = sslSocket.session
            } else {
                session = null
            }
            // TCP_NODELAY is set on whichever socket is finally used, plain or TLS.
            socket.tcpNoDelay = true
            // The real socket source replaces the ClosedSource placeholder only once the socket is
            // fully set up. The sink is handed to the AsyncSink in the same step.
            source = Streams.buffer(Streams.source(socket))
            (payload as AsyncSink).becomeConnected(Streams.sink(socket), socket)
            val transport3 = holder as OkHttpTransport
            val attributes = transport3.attributes
            // The transport attributes are rebuilt from a copy that adds the socket's remote and
            // local addresses and the TLS session. The security level is PRIVACY_AND_INTEGRITY
            // when a session exists and NONE otherwise.
            val builder = androidx.room.p_2(attributes)
            builder.H(io.grpc.h_2.a_3, socket.remoteSocketAddress)
            builder.H(io.grpc.h_2.b, socket.localSocketAddress)
            builder.H(io.grpc.h_2.c, session)
            builder.H(SecurityAttributes.securityLevel,
                if (session == null) SecurityLevel.NONE else SecurityLevel.PRIVACY_AND_INTEGRITY)
            transport3.attributes = builder.v()
        } catch (e: StatusException) {
            (holder as OkHttpTransport).startGoAway(0, ErrorCode.INTERNAL_ERROR, e.a)
            return
        } catch (e: Exception) {
            (holder as OkHttpTransport).onException(e)
            return
        } finally {
            // Runs on both success and failure. On failure the frame reader wraps the
            // ClosedSource, which has no data to deliver.
            val transport = holder as OkHttpTransport
            transport.frameHandler = ClientFrameHandler(transport, FrameReader(source))
        }
        // Reached only after a successful connect; the session step runs under the transport's
        // lock and only when TLS produced a session.
        synchronized((holder as OkHttpTransport).lock) {
            if (session != null) {
                n0_2(session)
            }
        }
    }

    /**
     * Serves kind 18. It runs the coroutine body built from payload, the task and holder inside
     * runBlocking, on the task's context with the interceptor element removed. Any Throwable,
     * including one thrown by the blocking run itself, is passed to the task's resumeWithError
     * instead of leaving run().
     */
    private fun launchCoroutine() {
        val task = input as CancellableTask
        try {
            CoroutineRunner.runBlocking(
                task.context.minusKey(InterceptorKey.key),
                androidx.room.Z_2(payload as Y_2?, task, holder as a0_2?, null))
        } catch (e: Throwable) {
            task.resumeWithError(e)
        }
    }

    /**
     * Serves kind 19. It fetches the playlist at the Music URL, keeps each non-comment, non-blank
     * line as an entry, and plays the first entry. result ends as 1 on success and -1 on an HTTP
     * error or exception. It stays 0 when there is no URL, the body is null or no entries are
     * found. Any result below 1 reports error code 61128 to the player manager in holder.
     */
    private fun parsePlaylist() {
        val client = httpClient
        var result = 0
        if (client == null) {
            val builder = HttpClientBuilder()
            val unit = TimeUnit.SECONDS
            builder.setConnectTimeout(5L, unit)
            builder.readTimeoutMillis = HttpUtil.checkDuration(5L, unit)
            builder.writeTimeoutMillis = HttpUtil.checkDuration(5L, unit)
            builder.retryOnConnectionFailure = false
            // The client is built once, with 5-second connect, read and write timeouts and no
            // retry on connection failure, and is stored in the companion so every later playlist
            // fetch reuses it.
            httpClient = HttpClient(builder)
        }
        val url = (input as Music).url
        if (url != null) {
            val items = payload as Vector<PlaylistItem>
            // Earlier entries are cleared before the fetch, so a repeated run replaces the list
            // instead of appending to it.
            items.clear()
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)
            val body = HttpUtil.emptyRequest
            // The request goes out as a POST with an empty body.
            requestBuilder.method("POST", body)
            val request = requestBuilder.build()
            var parsed = false
            try {
                val call = httpClient!!.newCall(request)
                // The in-flight call is recorded in the shared companion field before it executes,
                // and each new fetch overwrites it.
                activeCall = call
                val response = call.execute()
                val responseBody = response.body
                val code = response.code
                // Any status outside 200 to 299, for example 404, closes the response and sets
                // result to -1 without reading a body.
                if (code < 200 || code >= 300) {
                    Log.w("M3u8PlayHandler", "Http error == code :" + code + ", message : " + response.message)
                    response.close()
                    result = -1
                } else if (responseBody == null) {
                    response.close()
                    Log.w("M3u8PlayHandler", "responseBody is null.")
                } else {
                    val stream = responseBody.byteStream()
                    val reader = BufferedReader(InputStreamReader(stream))
                    try {
                    while (true) {
                        val next: String? = reader.readLine()
                        if (next == null) {
                            break
                        }
                        var line: String = next
                        // Lines starting with "#", which covers playlist tags, and empty lines are
                        // skipped.
                        if (line.startsWith("#") || line.isEmpty()) {
                            continue
                        }
                        // Relative entries are resolved against the playlist URL.
                        if (!line.startsWith("http://") && !line.startsWith("https://")) {
                            val baseUrl = request.url
                            // A relative entry is resolved against the request URL by the URL
                            // builder. If the builder or its build returns null, the line becomes
                            // empty and the check below drops it.
                            val urlBuilder = baseUrl.newBuilder(line)
                            val resolved = urlBuilder?.build()
                            line = if (resolved != null) resolved.url else ""
                        }
                        if (!line.isEmpty()) {
                            val item = PlaylistItem()
                            item.path = line
                            Log.d("filePath", "filePath-->$line")
                            items.add(item)
                        }
                    }
                    } finally {
                        responseBody.close()
                        response.close()
                    }
                    // Set only after the whole body has been read, so a read failure midway never
                    // leads to playback.
                    parsed = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("M3u8PlayHandler", "Http error == code :" + e.hashCode() + ", message" + e.message)
                result = -1
            }
            // Playback needs both a complete parse and at least one entry. A playlist made only of
            // tags and blanks leaves result at 0 and reports failure.
            if (parsed && !items.isEmpty()) {
                playPlaylistItems()
                result = 1
            }
        }
        Log.i("M3u8PlayHandler", "parsePlaylistFile : $result")
        if (result < 1) {
            (holder as i_2).a(61128, "\u64ad\u653e\u8d44\u6e90\u5217\u8868\u5931\u8d25")
        }
    }

    /**
     * Serves kind 20 as one animation-frame step of a fling. While the behavior's scroller is
     * still moving, the child's offset is set to the scroller's current Y and this same runnable
     * is posted for the next frame. Once the scroller stops, the behavior and child are handed to
     * the app bar behavior's finishing calls. A null child or null scroller ends the step without
     * reposting.
     */
    private fun continueFling() {
        val child = payload as View?
        if (child != null) {
            val behavior = holder as FlingBehavior
            val scroller = behavior.scroller
            if (scroller != null) {
                val computeScrollOffset = scroller.computeScrollOffset()
                val layout = input as CoordinatorLayout
                if (computeScrollOffset) {
                    behavior.setOffset(layout, child, behavior.scroller.currY)
                    val animatorMap = ViewSupport.animatorMap
                    // Post if we're still flinging
                    child.postOnAnimation(this)
                } else {
                    // These casts mean the finishing path only works when the behavior is an
                    // AppBarLayout.BaseBehavior and the child is an AppBarLayout.
                    val appBarBehavior = behavior as AppBarLayout.BaseBehavior<AppBarLayout>
                    val appBarLayout = child as AppBarLayout
                    appBarBehavior.G(layout, appBarLayout)
                    if (appBarLayout.k) {
                        // Snap the elevation to the correct value
                        appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(layout)))
                    }
                }
            }
        }
    }

    /**
     * 播放资源列表
     */
    fun playPlaylistItems() {
        // Reads the Vector that parsePlaylist filled; an empty list returns at once without
        // touching the player.
        val playlistItems = payload as Vector<PlaylistItem>
        Log.d("playPlaylistItems", "playPlaylistItems  size=" + playlistItems.size)
        if (playlistItems.isEmpty()) {
            return
        }
        // Only the first entry is played; the later entries stay in the list.
        val path = playlistItems[0].path
        val playerManager = holder as i_2
        if (path != null && !path.isEmpty()) {
            try {
                (playerManager.j.c as AtomicInteger).set(0)
                val player = playerManager.a
                // reset comes before setDataSource so the player accepts a new source, and
                // prepareAsync comes last so preparation starts only after the data source and the
                // manager's own setup call.
                player.reset()
                player.setDataSource(path)
                playerManager.l()
                player.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                playerManager.a(61129, "\u64ad\u653e\u5668\u8bbf\u95ee\u8d44\u6e90\u5931\u8d25")
            }
        }
    }

    /**
     * Called by the kind-8 branch on the network thread. It wraps the status code, exception, body
     * and headers, together with this handler, in an UploadResultTask that the scheduler runs on
     * its worker thread, so result handling never runs on the network thread.
     */
    fun onResponse(code: Int, e: IOException?, responseBody: ByteArray?, headers: Map<*, *>?) {
        val scheduler = ((payload as UploadClient).runtime as MeasurementRuntime).scheduler
        MeasurementRuntime.requireStarted(scheduler)
        scheduler.runOnWorker(UploadResultTask(this, code, e, responseBody, headers))
    }

    /**
     * Dispatches on kind; each branch reads only the slots its constructor filled.
     */
    override fun run() {
        when (kind) {
            // Kind 0 reads four Boolean extras, each defaulting to false, and turns the matching
            // constraint-proxy receiver components on or off in the Context from payload. A
            // missing extra therefore disables its component.
            0 -> {
                val pendingResult = holder as BroadcastReceiver.PendingResult
                val context = payload as Context?
                val extras = input as Intent
                try {
                    val batteryNotLowProxyEnabled = extras.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryChargingProxyEnabled = extras.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLowProxyEnabled = extras.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkStateProxyEnabled = extras.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)

                    val message = ("Updating proxies: "
                            + "(BatteryNotLowProxy (" + batteryNotLowProxyEnabled + "), "
                            + "BatteryChargingProxy (" + batteryChargingProxyEnabled + "), "
                            + "StorageNotLowProxy (" + storageNotLowProxyEnabled + "), "
                            + "NetworkStateProxy (" + networkStateProxyEnabled + "), ")
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, message)

                    ComponentHelper.setComponentEnabled(
                        context,
                        ConstraintProxy.BatteryNotLowProxy::class.java,
                        batteryNotLowProxyEnabled
                    )
                    ComponentHelper.setComponentEnabled(
                        context,
                        ConstraintProxy.BatteryChargingProxy::class.java,
                        batteryChargingProxyEnabled
                    )
                    ComponentHelper.setComponentEnabled(
                        context,
                        ConstraintProxy.StorageNotLowProxy::class.java,
                        storageNotLowProxyEnabled
                    )
                    ComponentHelper.setComponentEnabled(
                        context,
                        ConstraintProxy.NetworkStateProxy::class.java,
                        networkStateProxyEnabled
                    )
                } finally {
                    // Finishing in finally releases the broadcast's pending result even if
                    // enabling a component throws.
                    pendingResult.finish()
                }
            }
            // Kind 1 binds an in-app message to its views and then loads its image. Every action
            // of the message gets a click listener: a real action listener when it has a URL, the
            // shared dismiss listener otherwise. An unknown message type contributes one empty
            // MessageAction, which always ends up as dismiss.
            1 -> {
                val inAppMessageDisplay = holder as MessageDisplay
                val activity = input as Activity
                val dismissListener = DismissClickListener(inAppMessageDisplay, activity)
                val actionListenersMap = HashMap<MessageAction?, View.OnClickListener>()
                val messageObj = inAppMessageDisplay.message
                val actions = ArrayList<MessageAction?>()
                when (messageObj.messageType) {
                    MessageType.BANNER -> {
                        actions.add((messageObj as BannerDisplayMessage).action)
                    }
                    MessageType.MODAL -> {
                        actions.add((messageObj as ModalDisplayMessage).action)
                    }
                    MessageType.IMAGE_ONLY -> {
                        actions.add((messageObj as ImageOnlyDisplayMessage).action)
                    }
                    MessageType.CARD -> {
                        val card = messageObj as CardDisplayMessage
                        // A card adds two actions; if both are null they share the null map key
                        // and the second put overwrites the first with the same dismiss listener.
                        actions.add(card.primaryAction)
                        actions.add(card.secondaryAction)
                    }
                    else -> {
                        actions.add(MessageAction(null, null))
                    }
                }
                for (action in actions) {
                    val listener: View.OnClickListener
                    // A null action or one with an empty URL is mapped to dismiss, so every key in
                    // the map has a listener.
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        listener = ActionClickListener(inAppMessageDisplay, action, activity)
                    } else {
                        // No action url: treated as dismiss.
                        FiamLog.info("No action url found for action. Treating as dismiss.")
                        listener = dismissListener
                    }
                    actionListenersMap[action] = listener
                }
                val binding = payload as MessageBinding
                val layoutListener: ViewTreeObserver.OnGlobalLayoutListener? =
                    binding.bindViews(actionListenersMap, dismissListener)
                if (layoutListener != null) {
                    binding.getImageView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                }

                val inAppMessage = inAppMessageDisplay.message
                var imageData: MessageImage?
                if (inAppMessage.messageType == MessageType.CARD) {
                    val cardMessage = inAppMessage as CardDisplayMessage
                    val orientation = inAppMessageDisplay.application.resources.configuration.orientation
                    // Choose the card image according to orientation
                    imageData = cardMessage.portraitImage
                    val landscapeImage = cardMessage.landscapeImage
                    if (if (orientation == 1) imageData == null || TextUtils.isEmpty(imageData.url)
                        else landscapeImage != null && !TextUtils.isEmpty(landscapeImage.url)) {
                        imageData = landscapeImage
                    }
                } else {
                    imageData = inAppMessage.imageData()
                }
                val imageCallback = ImageLoadCallback(inAppMessageDisplay, binding, activity, layoutListener)
                // With no usable image URL the callback's onLoaded runs at once, so the message
                // still displays without an image.
                if (imageData != null && !TextUtils.isEmpty(imageData.url)) {
                    val imgUrl = imageData.url
                    val imageLoader = inAppMessageDisplay.imageLoader
                    FiamLog.debug("Starting Downloading Image : $imgUrl")
                    val headersBuilder = HeadersBuilder()
                    val acceptHeader = StringHeader("image/*")
                    val size = headersBuilder.headers.size
                    val headersCopy = HashMap<String, MutableList<StringHeader>>(size)
                    for ((key, value) in headersBuilder.headers.entries) {
                        headersCopy[key] = ArrayList(value)
                    }
                    headersBuilder.headers = headersCopy
                    var acceptValues = headersBuilder.headers["Accept"]
                    if (acceptValues == null) {
                        acceptValues = ArrayList()
                        headersBuilder.headers["Accept"] = acceptValues
                    }
                    acceptValues.add(acceptHeader)
                    val headers = Headers(headersBuilder.headers)
                    val imageUrl = ImageUrl(imgUrl, headers)
                    val requestManager = imageLoader.requestManager
                    val glide = requestManager.a
                    val requestBuilder = RequestBuilder(glide, requestManager, Drawable::class.java, requestManager.b)
                    requestBuilder.A = imageUrl
                    requestBuilder.C = true
                    // The same preferred decode format is set for both the downsampling and the
                    // GIF decode options of this request.
                    val decodeFormat = DecodeMode.PREFER_ARGB_8888
                    Checker.checkNotNull(decodeFormat)
                    val request = requestBuilder.k(DownsampleOptions.decodeFormat, decodeFormat)
                        .k(GifDecodeOptions.decodeFormat, decodeFormat) as RequestBuilder<Drawable>
                    val imageRequest = ImageRequest(imageLoader, request)
                    // The request is tagged with the activity's simple class name and tracked; it
                    // is tracked again once its target is set.
                    imageRequest.tag = activity.javaClass.simpleName
                    imageRequest.track()
                    request.h(2131232392)
                    FiamLog.debug("Downloading Image Placeholder : 2131232392")
                    val imageView = binding.getImageView()
                    FiamLog.debug("Downloading Image Callback : $imageCallback")
                    imageCallback.view = imageView
                    // The load is delivered to the callback through the main-thread executor, and
                    // the callback has already been given the image view it draws into.
                    request.t(imageCallback, request, GlideExecutors.mainThread)
                    imageRequest.target = imageCallback
                    imageRequest.track()
                } else {
                    imageCallback.onLoaded()
                }
            }
            // Kind 2 calls the callable; an exception leaves result as null. The consumer and
            // result are then posted to the Handler in holder inside a MultiTask of kind 14, so
            // the consumer runs on that Handler's thread.
            2 -> {
                var result: Any? = null
                try {
                    result = (input as ResultCallable).call()
                } catch (e: Exception) {
                }
                val consumer = payload as ResultConsumer?
                val task = MultiTask(14, consumer, result, false)
                (holder as Handler).post(task)
            }
            // Kind 3 saves default event parameters for the app id in payload. It checks that it
            // is on the worker thread and that the database is initialized, cleans the Bundle in
            // holder, serializes the remaining parameters and writes them as one row of
            // default_event_params.
            3 -> {
                val database = (input as MeasurementServiceImpl).processor.database
                EventProcessor.checkComponent(database)
                database.checkOnWorkerThread()
                database.checkInitialized()
                val appId = payload as String?
                Checks.checkNotEmpty(appId)
                Checks.checkNotEmpty("dep")
                TextUtils.isEmpty("")
                val params = holder as Bundle?
                val runtime = database.runtime as MeasurementRuntime
                val eventParams: EventParams
                if (params != null && !params.isEmpty) {
                    // Works on a copy, so dropping invalid entries never changes the caller's
                    // Bundle.
                    val bundle = Bundle(params)
                    val iterator = bundle.keySet().iterator()
                    while (iterator.hasNext()) {
                        val key: String? = iterator.next()
                        // A null key is logged and removed through the iterator, which lets the
                        // loop go on without a concurrent-modification failure.
                        if (key == null) {
                            val logger = runtime.logger
                            MeasurementRuntime.requireStarted(logger)
                            logger.error.log("Param name can't be null")
                            iterator.remove()
                            continue
                        }
                        val utils = runtime.utils
                        MeasurementRuntime.requireInitialized(utils)
                        val value = utils.normalizeParamValue(bundle.get(key), key)
                        // A value that normalizes to null is logged with its formatted name and
                        // removed; surviving values are written back in normalized form.
                        if (value == null) {
                            val logger = runtime.logger
                            MeasurementRuntime.requireStarted(logger)
                            val paramName = runtime.logFormatter.formatParamName(key)
                            logger.warn.logWithArg(paramName, "Param value can't be null")
                            iterator.remove()
                            continue
                        }
                        val utils2 = runtime.utils
                        MeasurementRuntime.requireInitialized(utils2)
                        utils2.putParam(bundle, key, value)
                    }
                    eventParams = EventParams(bundle)
                } else {
                    val bundle = Bundle()
                    eventParams = EventParams(bundle)
                }
                val parser = database.processor.parser
                EventProcessor.checkComponent(parser)
                val builder = E0_2.p()
                if (builder.c) {
                    builder.f()
                    builder.c = false
                }
                E0_2.A(0L, builder.b as E0_2)
                val bundle = eventParams.bundle
                // One parameter entry is added per remaining key. An empty or null input Bundle
                // yields a message with no entries, which is still stored.
                for (key in bundle.keySet()) {
                    val paramBuilder = H0_2.p()
                    paramBuilder.h(key)
                    val value = bundle.get(key)
                    Checks.checkNotNull(value)
                    parser.setParamValue(paramBuilder, value)
                    builder.i(paramBuilder)
                }
                // These serialized bytes are what the parameters column holds; their length
                // appears in the verbose log.
                val bytes = (builder.d() as E0_2).b()
                val logger = runtime.logger
                MeasurementRuntime.requireStarted(logger)
                val formattedAppId = runtime.logFormatter.formatValue(appId)
                val dataSize: Int = bytes.size
                logger.verbose.logWithArgs("Saving default event parameters, appId, data size", formattedAppId, dataSize)
                val values = ContentValues()
                values.put("app_id", appId)
                values.put("parameters", bytes)
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting
                    // row is replaced. A -1 return and an SQLiteException are both logged only,
                    // and nothing is rethrown.
                    if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        MeasurementRuntime.requireStarted(logger)
                        logger.error.logWithArg(MeasurementLogger.wrapAppId(appId), "Failed to insert default event parameters (got -1). appId")
                    }
                } catch (e: SQLiteException) {
                    MeasurementRuntime.requireStarted(logger)
                    val wrappedAppId = MeasurementLogger.wrapAppId(appId)
                    logger.error.logWithArgs("Error storing default event parameters. appId", wrappedAppId, e)
                }
            }
            // Kind 4 prepares the processor, then removes the conditional property when its inner
            // property has a null value and sets it otherwise.
            4 -> {
                val service = holder as MeasurementServiceImpl
                service.processor.prepare()
                val property = input as ConditionalProperty
                val value = property.property.getValue()
                val processor = service.processor
                val metadata = payload as AppMetadata?
                if (value == null) {
                    processor.removeConditionalProperty(property, metadata)
                } else {
                    processor.setConditionalProperty(property, metadata)
                }
            }
            // Kind 5 dispatches an event for the AppMetadata in payload. A "_cmp" event whose
            // "_cis" parameter is "referrer broadcast" or "referrer API" is first renamed "_cmpx",
            // keeping its params, origin and timestamp. If the package has a config with a
            // non-zero l() and a loaded engine, the engine may change the event or add events;
            // otherwise the event is dispatched as it is.
            5 -> {
                val service = holder as MeasurementServiceImpl
                var event = input as Event
                val isCampaign = "_cmp" == event.name
                val processor = service.processor
                if (isCampaign) {
                    val params = event.params
                    if (params != null) {
                        val bundle = params.bundle
                        // Only a campaign event with a non-empty parameter Bundle is checked for
                        // its source; an empty one keeps the "_cmp" name.
                        if (bundle.size() != 0) {
                            val source = bundle.getString("_cis")
                            if ("referrer broadcast" == source || "referrer API" == source) {
                                val logger = processor.getLogger()
                                val description = event.toString()
                                logger.debug.logWithArg(description, "Event has been filtered ")
                                val origin = event.origin
                                val timestamp = event.timestamp
                                val campaignParams = event.params
                                event = Event("_cmpx", campaignParams, origin, timestamp)
                            }
                        }
                    }
                }
                val eventName = event.name
                val configManager = processor.configManager
                val parser = processor.parser
                EventProcessor.checkComponent(configManager)
                val metadata = payload as AppMetadata
                val packageName = metadata.packageName
                if (!TextUtils.isEmpty(packageName)) {
                    val config = configManager.configs.get(packageName) as v0_2?
                    if (config != null && config.l() != 0) {
                        val verbose = processor.getLogger().verbose
                        val appPackage = metadata.packageName
                        verbose.logWithArg(appPackage, "EES config found for")
                        val configManager2 = processor.configManager
                        EventProcessor.checkComponent(configManager2)
                        val engine: F_2? = if (TextUtils.isEmpty(appPackage)) {
                            null
                        } else {
                            configManager2.engineCache.get(appPackage) as F_2?
                        }
                        if (engine != null) {
                            var outcome: com.google.android.gms.internal.measurement.c_2? = null
                            var applied = false
                            try {
                                outcome = engine.c
                                EventProcessor.checkComponent(parser)
                                val paramMap = parser.bundleToMap(event.params.copyBundle(), true)
                                // The event name is mapped through the short-to-long name tables,
                                // and the original name is kept when there is no mapping.
                                val mappedName = EventNames.map(EventNames.shortNames, eventName, EventNames.longNames)
                                val name = if (mappedName == null) eventName else mappedName
                                val timestamp = event.timestamp
                                applied = engine.b(com.google.android.gms.internal.measurement.b_2(name, timestamp, paramMap))
                            } catch (e: zzd) {
                                val logger = processor.getLogger()
                                val appId = metadata.appId
                                logger.error.logWithArgs("EES error. appId, eventName", appId, eventName)
                            }
                            // A zzd error leaves applied false, so the unmodified event is still
                            // dispatched once and the branch returns.
                            if (!applied) {
                                processor.getLogger().verbose.logWithArg(eventName, "EES was not applied to event")
                                service.dispatchEvent(event, metadata)
                                return
                            }
                            val result = outcome!!
                            // When result.b differs from result.a, the converted result.b is
                            // dispatched in place of the original event; otherwise the original
                            // goes out.
                            if (!result.b.equals(result.a)) {
                                processor.getLogger().verbose.logWithArg(eventName, "EES edited event")
                                EventProcessor.checkComponent(parser)
                                service.dispatchEvent(parser.toEvent(result.b), metadata)
                            } else {
                                service.dispatchEvent(event, metadata)
                            }
                            // Each event in result.c is converted and dispatched after the main
                            // event, in list order.
                            if (!result.c.isEmpty()) {
                                for (created in result.c as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                                    val logger = processor.getLogger()
                                    val createdName = created.a
                                    logger.verbose.logWithArg(createdName, "EES logging created event")
                                    EventProcessor.checkComponent(parser)
                                    service.dispatchEvent(parser.toEvent(created), metadata)
                                }
                            }
                            return
                        }
                        // A config without a cached engine still dispatches the original event,
                        // after a verbose log.
                        processor.getLogger().verbose.logWithArg(appPackage, "EES not loaded for")
                        service.dispatchEvent(event, metadata)
                        return
                    }
                }
                // Reached when the package name is empty, no config exists, or its l() is zero.
                service.dispatchEvent(event, metadata)
            }
            // Kind 6 prepares the processor and then passes the event and app id straight to
            // processEvent.
            6 -> {
                val service = holder as MeasurementServiceImpl
                service.processor.prepare()
                val event = input as Event?
                val appId = payload as String?
                service.processor.processEvent(event, appId)
            }
            // Kind 7 follows the same pattern as kind 4, but for user properties: a null value
            // removes, anything else sets.
            7 -> {
                val service = holder as MeasurementServiceImpl
                service.processor.prepare()
                val property = input as UserProperty
                val value = property.getValue()
                val processor = service.processor
                val metadata = payload as AppMetadata?
                if (value == null) {
                    processor.removeUserProperty(property, metadata)
                } else {
                    processor.setUserProperty(property, metadata)
                }
            }
            // Kind 8 fetches the URL on the network thread with caching off and redirects not
            // followed, so a 3xx arrives as its own status code. Connect and read timeouts are 60
            // and 61 seconds. The body is read in 1024-byte chunks, and every outcome is reported
            // through onResponse.
            8 -> {
                val client = payload as UploadClient
                val runtime = client.runtime as MeasurementRuntime
                val scheduler = runtime.scheduler
                MeasurementRuntime.requireStarted(scheduler)
                // The scheduler check requires the caller to be on the network thread.
                scheduler.checkOnNetworkThread()
                var headers: Map<String, List<String>>? = null
                var connection: HttpURLConnection? = null
                var responseCode = 0
                var responseBody: ByteArray? = null
                try {
                    val urlConnection = (input as URL).openConnection()
                    if (urlConnection !is HttpURLConnection) {
                        throw IOException("Failed to obtain HTTP connection")
                    }
                    connection = urlConnection
                    connection.defaultUseCaches = false
                    connection.connectTimeout = 60000
                    connection.readTimeout = 61000
                    connection.instanceFollowRedirects = false
                    connection.doInput = true
                    // The status code and headers are taken before the body. For an error status
                    // where reading the input stream throws IOException, for example 500,
                    // onResponse still gets the code and headers, with the exception and no body.
                    responseCode = connection.responseCode
                    headers = connection.headerFields
                    var stream: InputStream? = null
                    try {
                        val output = ByteArrayOutputStream()
                        stream = connection.inputStream
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = stream.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        responseBody = output.toByteArray()
                    } finally {
                        stream?.close()
                    }
                } catch (e: IOException) {
                    connection?.disconnect()
                    onResponse(responseCode, e, null, headers)
                    return
                } catch (e: Throwable) {
                    connection?.disconnect()
                    onResponse(responseCode, null, null, headers)
                    throw e
                }
                // Success path: the connection is closed and the full body is passed on together
                // with the status code and headers.
                connection!!.disconnect()
                onResponse(responseCode, null, responseBody, headers)
            }
            // Kind 9 is the blocking version of kind 10. The AtomicReference in input holds the
            // result and also serves as the monitor a waiting caller sleeps on. Holding the
            // monitor here makes the notify legal. Notify runs in finally, so the waiter wakes
            // after success, consent denial, a missing service or a RemoteException. Denial stores
            // null, while a missing service or a RemoteException leaves the reference unchanged.
            9 -> {
                val lock = input as AtomicReference<String?>
                synchronized(lock) {
                    try {
                        val config = ((holder as ServiceClient).runtime as MeasurementRuntime).persistedConfig
                        MeasurementRuntime.requireInitialized(config)
                        if (config.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            val client = holder as ServiceClient
                            val service = client.service
                            if (service == null) {
                                val logger = (client.runtime as MeasurementRuntime).logger
                                MeasurementRuntime.requireStarted(logger)
                                logger.error.log("Failed to get app instance id")
                            } else {
                                val metadata = payload as AppMetadata?
                                (input as AtomicReference<String?>).set(service.getAppInstanceId(metadata))
                                // The value just stored is read back; only a non-null id is cached
                                // and persisted.
                                val appInstanceId = (input as AtomicReference<String?>).get()
                                if (appInstanceId != null) {
                                    val frontend = ((holder as ServiceClient).runtime as MeasurementRuntime).frontend
                                    MeasurementRuntime.requireFrontendInitialized(frontend)
                                    frontend.cachedAppInstanceId.set(appInstanceId)
                                    val config2 = ((holder as ServiceClient).runtime as MeasurementRuntime).persistedConfig
                                    MeasurementRuntime.requireInitialized(config2)
                                    config2.appInstanceIdPref.setValue(appInstanceId)
                                }
                                (holder as ServiceClient).markServiceActive()
                            }
                        } else {
                            val logger = ((holder as ServiceClient).runtime as MeasurementRuntime).logger
                            MeasurementRuntime.requireStarted(logger)
                            logger.info.log("Analytics storage consent denied; will not get app instance id")
                            val frontend = ((holder as ServiceClient).runtime as MeasurementRuntime).frontend
                            MeasurementRuntime.requireFrontendInitialized(frontend)
                            frontend.cachedAppInstanceId.set(null)
                            val config2 = ((holder as ServiceClient).runtime as MeasurementRuntime).persistedConfig
                            MeasurementRuntime.requireInitialized(config2)
                            config2.appInstanceIdPref.setValue(null)
                            (input as AtomicReference<String?>).set(null)
                        }
                    } catch (e: RemoteException) {
                        val logger = ((holder as ServiceClient).runtime as MeasurementRuntime).logger
                        MeasurementRuntime.requireStarted(logger)
                        logger.error.logWithArg(e, "Failed to get app instance id")
                    } finally {
                        (input as Object).notify()
                    }
                }
            }
            // Kind 10 reports the id to a receiver instead of through a shared reference.
            10 -> fetchAppInstanceId()
            // Kind 11 forwards the Bundle in payload to the remote service as the default event
            // parameters. A missing service and a RemoteException are both logged only.
            11 -> {
                val metadata = input as AppMetadata?
                val client = holder as ServiceClient
                val service = client.service
                val runtime = client.runtime as MeasurementRuntime
                if (service == null) {
                    val logger = runtime.logger
                    MeasurementRuntime.requireStarted(logger)
                    logger.error.log("Failed to send default event parameters to service")
                } else {
                    try {
                        service.setDefaultEventParameters(payload as Bundle?, metadata)
                    } catch (e: RemoteException) {
                        val logger = runtime.logger
                        MeasurementRuntime.requireStarted(logger)
                        logger.error.logWithArg(e, "Failed to send default event parameters to service")
                    }
                }
            }
            // Kind 12 logs that the last upload request was handled, then tells the job service
            // reached through the holder to finish the JobParameters in holder.
            12 -> {
                val serviceHolder = input as ServiceHolder
                (payload as MeasurementLogger).verbose.log("AppMeasurementJobService processed last upload request.")
                ((serviceHolder.service as Service) as JobServiceCallback).finishJob(holder as JobParameters?)
            }
            13 -> logErrorEvent()
            // Kind 14 starts the real call behind the delayed call, using the value in input and
            // the Metadata in payload.
            14 -> (holder as DelayedCall).realCall.start(input as io.grpc.i_2?, payload as Metadata?)
            15 -> startCall()
            16 -> updateConnectivityState()
            17 -> connectSocket()
            18 -> launchCoroutine()
            19 -> parsePlaylist()
            20 -> continueFling()
            else -> (holder as q0_2).execute(input as p0_2?)
        }
    }

    /**
     * Only kind 21 gets a custom description, built from the Runnable in payload; every other kind
     * uses Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> (payload as Runnable).toString() + "(scheduled in SynchronizationContext)"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Shared by every playlist handler and built lazily on the first fetch, with the timeouts
         * set in parsePlaylist.
         */
        var httpClient: HttpClient? = null
        /**
         * Holds the call most recently started by parsePlaylist and is overwritten on each fetch.
         */
        var activeCall: HttpCall? = null
    }
}
