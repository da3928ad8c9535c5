/*
 * Provides one Runnable whose behaviour is chosen by taskId, casting target and argument to the
 * types each branch expects. Branches cover matching GATT responses for DeviceController, applying
 * player state updates, delivering messages, setting up Bluetooth socket sessions and SDP UUID
 * fetches, releasing wake and Wi-Fi locks, detecting network type, activating an experiment,
 * completing callbacks and reporting media metrics. Pairing an id with the wrong target or
 * argument types fails with ClassCastException when run. Branches 17 and 19 create further
 * DispatchTasks (ids 18 and 20) and run them on new threads.
 */
package app.core.holder

import A.K0_2
import El.X_2
import El.Y_2
import P2.H_2
import T2.c0_2
import T2.e0_2
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.bluetooth.UuidFetcher
import app.communicator.CommunicatorError
import app.communicator.ReaderThread
import app.communicator.WriterThread
import app.connection.CommunicatorListener
import app.connection.ConnectCallback
import app.connector.SocketConnector
import app.constants.BluetoothEventReceiver
import uuid.UuidCallback
import app.packets.GattReader
import app.packets.GattWriter
import app.system.BluetoothUtils
import app.util.CommunicatorSession
import app.util.MainHandler
import com.google.android.gms.internal.measurement.d1_2
import com.google.firebase.abt.AbtException
import com.google.firebase.inappmessaging.`ExperimentPayloadProto$ExperimentPayload`
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class DispatchTask(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Any id not listed, including negative ones, falls through to the else branch and is
        // treated as a playback error report.
        when (taskId) {
            0 -> {
                val controller = target as DeviceController
                val pending = controller.pendingRequest
                // Events arriving while no request is pending, or while the pending one does not
                // await a response, are dropped.
                if (pending != null && pending.awaitsResponse) {
                    val event = argument as GattEvent
                    if (pending.matches(event)) {
                        // pendingRequest and busy are cleared before onResponse runs, so the
                        // processNext call that follows can start the next queued request.
                        controller.pendingRequest = null
                        controller.busy = false
                        val handler = controller.handler
                        // Cancels the TimeoutTask armed in startRequest so that it cannot fire for
                        // a request that has already been answered.
                        handler.removeCallbacks(pending.timeOutRunnable)
                        pending.onResponse.invoke(event)
                        controller.processNext()
                    }
                }
            }
            1 -> {
                val listenersList = target as List<D4.b_2<Any?>>
                val tracker = argument as E4.h_2<*>
                // Each listener receives the same tracker.e value, in list order.
                for (listener in listenersList) {
                    listener.a(tracker.e)
                }
            }
            2 -> {
                val player = target as El.p_2
                val update = argument as El.t_2
                // player.t counts outstanding acknowledgements; update.c is subtracted from it.
                // For example, t of 3 and c of 1 leaves 2, so only the flags below are updated and
                // the remainder is deferred until the count reaches 0.
                player.t -= update.c
                val pendingAcks = player.t
                if (update.d) {
                    player.w = update.e
                    player.x = true
                }
                if (update.f) {
                    player.y = update.g
                }
                if (pendingAcks == 0) {
                    val timeline = update.b.a
                    // When player.C.a.o() is false and the new timeline's o() is true, E is reset
                    // to -1 and F to 0.
                    if (!player.C.a.o() && timeline.o()) {
                        player.E = -1
                        player.F = 0L
                    }
                    if (!timeline.o()) {
                        val list = Arrays.asList(*(timeline as Y_2).h)
                        // Checks that the list from the timeline has exactly one entry per element
                        // of player.k before the entries are copied across by index.
                        tm.a_2.i(list.size == player.k.size)
                        for (i in list.indices) {
                            (player.k[i] as El.o_2).b = list[i]
                        }
                    }
                    // Starts at Long.MIN_VALUE + 1. The value stays there when no discontinuity is
                    // reported.
                    var positionUs = -9223372036854775807L
                    var discontinuity = true
                    if (player.x) {
                        // A discontinuity is reported unless both the period (b) and the position
                        // (d) of the update equal the player's current ones.
                        if (update.b.b == player.C.b && update.b.d == player.C.s) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            if (!timeline.o() && !update.b.b.a()) {
                                val info = update.b
                                val periodId = info.b
                                val position = info.d
                                val uid = periodId.a
                                val period = player.j
                                timeline.g(uid, period)
                                // The position is made relative to the timeline by adding
                                // period.e, which timeline.g fills in. For example, a position of
                                // 1000 with period.e 500 gives 1500.
                                positionUs = position + period.e
                            } else {
                                positionUs = update.b.d
                            }
                        }
                    } else {
                        // Without a pending x flag, no discontinuity is signalled and the sentinel
                        // position is passed on.
                        positionUs = -9223372036854775807L
                        discontinuity = false
                    }
                    // x is cleared before G1 is called, so the next update starts fresh.
                    player.x = false
                    player.G1(update.b, 1, player.y, discontinuity, player.w, positionUs)
                }
            }
            3 -> {
                val message = argument as X_2
                try {
                    // Enters and leaves the message's monitor before delivery, so delivery waits
                    // for any thread currently holding that lock.
                    synchronized(message) {}
                    try {
                        message.a.b(message.d, message.e)
                    } finally {
                        // The finally block ensures message.b(true) runs even when delivery
                        // throws.
                        message.b(true)
                    }
                } catch (e: com.google.android.exoplayer2.ExoPlaybackException) {
                    tm.a_2.l("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // ExoPlaybackException is logged and then rethrown unchecked, so it propagates
                    // out of run.
                    throw RuntimeException(e)
                }
            }
            4 -> {
                val typeface = argument as Typeface
                (target as G1.l).c(typeface)
            }
            5 -> {
                val holder = target as X.m_2
                val sdkInt = tm.t_2.a
                val analyticsCollector = (holder.c as El.c0_2).a.k
                // Passes analyticsCollector.E() together with event code 1013 and a K0_2(26) to
                // analyticsCollector.F.
                analyticsCollector.F(analyticsCollector.E(), 1013, K0_2(26))
            }
            6 -> {
                // The listener is held through a WeakReference. If it has been collected, the
                // error is dropped.
                val listener = (target as ReaderThread).listenerReference.get() as CommunicatorListener?
                listener?.onError(argument as CommunicatorError)
            }
            7 -> {
                val runnable = target as H4.w_2
                val future = argument as I4.k<Any?>
                // When runnable.a.a is not an I4.a_2, the future is completed with runnable.d.a().
                // Otherwise it is cancelled with interruption allowed.
                if (runnable.a.a !is I4.a_2) {
                    future.l(runnable.d.a())
                } else {
                    future.cancel(true)
                }
            }
            8 -> {
                // Does nothing if the connect callback has been garbage-collected.
                val callback = ((target as SocketConnector).callbackReference as WeakReference<*>).get() as ConnectCallback?
                if (callback != null) {
                    val socket = argument as BluetoothSocket
                    val connector = callback.connector
                    // Any earlier connect thread and session are torn down first, so the connector
                    // holds at most one session when setup finishes.
                    connector.connectThread?.interrupt()
                    connector.connectThread = null
                    connector.session?.close()
                    connector.session = null
                    val packetHandler = connector.packetHandler
                    val communicatorListener = connector.listener
                    val session = CommunicatorSession(9, false)
                    session.socket = socket
                    var input: ReaderThread? = null
                    var output: WriterThread? = null
                    try {
                        // Obtaining either stream or building either thread can throw. That path
                        // reports INITIALISATION_FAILED, closes the new session and returns,
                        // leaving connector.session null.
                        val inputStream = (session.socket as BluetoothSocket).inputStream
                        input = ReaderThread(communicatorListener, inputStream, packetHandler)
                        val outputStream = (session.socket as BluetoothSocket).outputStream
                        output = WriterThread(outputStream)
                    } catch (e: Exception) {
                        Log.e("Communicator", "[Communicator] Error during initialisation: ", e)
                        communicatorListener.onError(CommunicatorError.INITIALISATION_FAILED)
                        session.close()
                        return
                    }
                    session.reader = input
                    session.writer = output
                    // The session is attached to the connector before the connection check, so it
                    // stays attached even when the socket turns out not to be connected.
                    connector.session = session
                    if (!(session.socket as BluetoothSocket).isConnected) {
                        Log.w("Communicator", "[start] BluetoothSocket is not connected.")
                        // When the socket is not connected, the error is reported and neither the
                        // reader nor the writer thread is started.
                        communicatorListener.onError(CommunicatorError.INITIALISATION_FAILED)
                    } else {
                        (session.reader as ReaderThread?)?.start()
                        (session.writer as WriterThread?)?.start()
                    }
                }
            }
            9 -> {
                val payload = argument as `ExperimentPayloadProto$ExperimentPayload`
                val helper = target as Io.a_2
                try {
                    Jm.a_2.R("Updating active experiment: " + payload.toString())
                    val abTesting = helper.a
                    val defaults = Rn.a_2.g
                    val experimentInfo = Rn.a_2(
                        payload.experimentId,
                        payload.variantId,
                        payload.triggerEvent,
                        Date(payload.experimentStartTimeMillis),
                        payload.triggerTimeoutMillis,
                        payload.timeToLiveMillis
                    )
                    // When abTesting.a.get() returns null, AbtException is thrown. The catch below
                    // logs it and no experiment is set.
                    if (abTesting.a.get() == null) {
                        throw AbtException(
                            "The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies."
                        )
                    }
                    Rn.a_2.c(experimentInfo.b())
                    val experiments = ArrayList<Rn.a_2>()
                    val data = experimentInfo.b()
                    // The data map is built a second time and its "triggerEvent" key removed. A
                    // single entry is then rebuilt from that map and passed to abTesting.a as the
                    // list of experiments.
                    data.remove("triggerEvent")
                    experiments.add(Rn.a_2.a(data))
                    abTesting.a(experiments)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n${e.message}"
                    )
                }
            }
            10 -> {
                val fetcher = target as UuidFetcher
                val bluetoothDevice = fetcher.device as BluetoothDevice
                bluetoothDevice.address
                val uuids = bluetoothDevice.uuids
                val context = argument as Context
                // When the device already reports UUIDs, the fetcher connects at once. Only a null
                // array starts the SDP path.
                if (uuids != null) {
                    fetcher.connect(context, bluetoothDevice, uuids)
                } else {
                    Log.i(
                        "UuidFetcher",
                        "[fetchUuidAndConnect] No UUIDs found, starting procedure to fetch UUIDs with SDP."
                    )
                    bluetoothDevice.address
                    // isFetchingUuids is set before discovery is cancelled and the receiver is
                    // registered, so the fetcher is marked as fetching for the whole SDP wait.
                    fetcher.isFetchingUuids = true
                    val adapter = BluetoothUtils.getAdapter(context)
                    adapter?.cancelDiscovery()
                    val callback1 = UuidCallback(fetcher)
                    val receiver = BluetoothEventReceiver(callback1, bluetoothDevice)
                    // The receiver handles only the UUID broadcast action and is built for this
                    // one device.
                    context.registerReceiver(
                        receiver,
                        IntentFilter("android.bluetooth.device.action.UUID")
                    )
                    bluetoothDevice.fetchUuidsWithSdp()
                    // Give up waiting for the SDP result after five seconds.
                    MainHandler.getInstance().postDelayed(
                        UuidFetchTask(
                            fetcher,
                            bluetoothDevice,
                            context,
                            receiver,
                            1
                        ),
                        5000L
                    )
                }
            }
            11 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as com.google.common.util.concurrent.q_2<Nothing>
                // The decision is made under worker.f's lock. When worker.g is set, worker.h is
                // completed with a new x4.r_2(). Otherwise innerFuture is passed to worker.h.l.
                synchronized(worker.f) {
                    if (worker.g) {
                        val future = worker.h
                        val tag = K4.a_2.a
                        future.j(x4.r_2())
                    } else {
                        worker.h.l(innerFuture)
                    }
                }
            }
            12 -> {
                // Stores the AudioManager in the static N2.h_2.a and then calls c on the argument.
                N2.h_2.a =
                    (target as Context).getSystemService("audio") as AudioManager
                (argument as P2.e_2).c()
            }
            13 -> (target as Mw.k).E(argument as Nw.b_2)
            14 -> {
                val stateHandler = target as Mq.c_2<Any?>
                val previous = stateHandler.f
                // The new state is computed by applying the argument to the previous state, and it
                // is stored before the update is built.
                val state = (argument as T2.l<Any?, Any?>).apply(previous)
                stateHandler.f = state
                val update = P2.b_2(stateHandler, state, 0)
                val handlerWrapper = stateHandler.c as P2.z_2
                // The update is handed to the wrapper only while its looper's thread is alive.
                // Otherwise the state changes but nothing is posted.
                if (handlerWrapper.a_3.looper.thread.isAlive) {
                    handlerWrapper.c(update)
                }
            }
            15 -> {
                val observer = target as P2.p_2
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // The receiver is created with the observer and mode 2, and it listens only for
                // the connectivity change action.
                val receiver = E4.e_2(observer, 2)
                (argument as Context).registerReceiver(receiver, filter)
            }
            16 -> {
                val observer = (target as E4.e_2).b as P2.p_2
                val context = argument as Context
                // Maps the active network to one of the observer's network type constants.
                val networkType = run {
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                        ?: return@run 0
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> 9
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API 31 and above, a result of 5 is not reported directly. A telephony
                // callback is registered on the observer's executor and then unregistered at once.
                // If that throws a RuntimeException, 5 is reported as the fallback.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val callback = P2.n_2(observer)
                        telephonyManager.registerTelephonyCallback(observer.c as Executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        observer.c(5)
                    }
                } else {
                    observer.c(networkType)
                }
            }
            17 -> {
                val lockManager = (target as H_2).f as X.m_2
                val enabled = argument as AtomicBoolean
                // Only a true flag starts the release thread. The flag is checked again under the
                // lock in case 18, so a flag cleared in between skips the release.
                if (enabled.get()) {
                    val request = DispatchTask(18, lockManager, enabled)
                    Thread(request, "ExoPlayer:WakeLockManager").start()
                }
            }
            18 -> {
                val lockManager = target as X.m_2
                val enabled = argument as AtomicBoolean
                // Holding lockManager's lock keeps the release from interleaving with other code
                // synchronized on the same object.
                synchronized(lockManager) {
                    if (enabled.get()) {
                        (lockManager.c as PowerManager.WakeLock?)?.release()
                    }
                }
            }
            19 -> {
                val lockManager = (target as H_2).f as d1_2
                val enabled = argument as AtomicBoolean
                // Works like case 17, but runs case 20 to release the Wi-Fi lock.
                if (enabled.get()) {
                    val request = DispatchTask(20, lockManager, enabled)
                    Thread(request, "ExoPlayer:WifiLockManager").start()
                }
            }
            20 -> {
                val lockManager = target as d1_2
                val enabled = argument as AtomicBoolean
                // The flag is read again inside the lock, so the release happens only if the flag
                // is still true when the lock is held.
                synchronized(lockManager) {
                    if (enabled.get()) {
                        (lockManager.c as WifiManager.WifiLock?)?.release()
                    }
                }
            }
            // Passes the bytes to the writer's listener unchanged, on whichever thread runs this
            // task.
            21 -> (target as GattWriter).listener.onBytes(argument as ByteArray)
            22 -> (target as GattReader).listener.onBytes(argument as ByteArray)
            23 -> {
                val player = target as T2.y_2
                val update = argument as T2.C_2
                // Mirrors case 2: R counts outstanding acknowledgements and update.b is subtracted
                // from it. The rest runs only when R reaches 0; for example, R of 2 and b of 1
                // leaves 1, and the rest is deferred.
                player.R -= update.b
                val pendingAcks = player.R
                if (update.e) {
                    player.T = update.c
                    player.X = true
                }
                if (pendingAcks == 0) {
                    val timeline = (update.f as T2.Y_2).a
                    if (!player.S0.a.p() && timeline.p()) {
                        player.T0 = -1
                        player.U0 = 0L
                    }
                    if (!timeline.p()) {
                        val list = Arrays.asList(*(timeline as e0_2).h)
                        // Checks that the list from the timeline has one entry per element of
                        // player.s before the entries are copied by index.
                        a.a_2.D(list.size == player.s.size)
                        for (i in list.indices) {
                            (player.s[i] as T2.v_2).c = list[i]
                        }
                    }
                    var positionUs = -9223372036854775807L
                    // Starts at -1 and stays -1 unless a discontinuity is found. In that case it
                    // is set from player.H1() before the position is computed.
                    var mediaItemIndex = -1
                    var discontinuity = true
                    if (player.X) {
                        val bothEmpty = (update.f as T2.Y_2).a.p() && player.S0.a.p()
                        val samePeriod = (update.f as T2.Y_2).b == player.S0.b
                        val samePosition = (update.f as T2.Y_2).d == player.S0.s
                        // No discontinuity is reported when both timelines' p() is true, or when
                        // both the period and the position equal the player's current ones.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            mediaItemIndex = player.H1()
                            if (!timeline.p() && !(update.f as T2.Y_2).b.b()) {
                                val info = update.f as T2.Y_2
                                val periodId = info.b
                                val position = info.d
                                val uid = periodId.a
                                val period = player.q
                                timeline.g(uid, period)
                                // As in case 2, the period is filled in by timeline.g and its e is
                                // added to the update's position.
                                positionUs = position + period.e
                            } else {
                                positionUs = (update.f as T2.Y_2).d
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        mediaItemIndex = -1
                        discontinuity = false
                    }
                    // X is cleared before p2 runs, so the next update starts fresh.
                    player.X = false
                    player.p2(update.f as T2.Y_2, 1, discontinuity, player.T, positionUs, mediaItemIndex, false)
                }
            }
            24 -> deliverMessage()
            25 -> {
                val callback = argument as dn.g_2<Any?>
                val store = FirebaseMessaging.j
                val messaging = target as FirebaseMessaging
                try {
                    // The result of messaging.a() goes to callback.b. Any exception thrown goes to
                    // callback.a instead of escaping run.
                    callback.b(messaging.a())
                } catch (e: Exception) {
                    callback.a(e)
                }
            }
            26 -> {
                val callback = argument as dn.g_2<Any?>
                val source = target as To.k
                try {
                    callback.b(source.a())
                } catch (e: Exception) {
                    callback.a(e)
                }
            }
            27 -> {
                val metricsEvent = argument as TrackChangeEvent
                (target as U2.j_2).d.reportTrackChangeEvent(metricsEvent)
            }
            28 -> {
                val metricsEvent = argument as NetworkEvent
                (target as U2.j_2).d.reportNetworkEvent(metricsEvent)
            }
            else -> {
                // Catches every id not listed above, so the argument must be a PlaybackErrorEvent
                // or the cast throws.
                val metricsEvent = argument as PlaybackErrorEvent
                (target as U2.j_2).d.reportPlaybackErrorEvent(metricsEvent)
            }
        }
    }

    /**
     * Follows the same delivery pattern as case 3. It briefly takes the message's monitor,
     * delivers c and d through a_3.b, and always calls a(true) afterwards. An ExoPlaybackException
     * is logged and rethrown unchecked.
     */
    private fun deliverMessage() {
        val message = argument as c0_2
        try {
            // The empty synchronized block makes delivery wait for any thread currently holding
            // the message's lock.
            synchronized(message) {}
            try {
                message.a_3.b(message.c, message.d)
            } finally {
                message.a(true)
            }
        } catch (e: ExoPlaybackException) {
            P2.a_2.d(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        }
    }
}
