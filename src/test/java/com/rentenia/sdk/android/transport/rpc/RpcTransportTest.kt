/*
 * Tests RpcTransport against an in-memory device that keeps the first four bytes of each frame the
 * transport writes and can push back reply frames built from those kept headers. A request-creator
 * subclass records which methods are marked in use, so the tests can check that a timeout or a
 * disposal releases them. Every scheduler is trampoline except computation, which is RxJava's
 * single shared thread; settle() waits for that thread by blocking on empty work queued there. The
 * cases are a reply arriving inside writeData, cleanup after a timeout, cleanup after disposal,
 * and two fragmented replies interleaved on one socket.
 */
package com.rentenia.sdk.android.transport.rpc

import app.scheduling2.SchedulerProvider
import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.until
import com.rentenia.sdk.android.transport.common.IncomingFrame
import com.rentenia.sdk.android.transport.common.OutgoingFrame
import com.rentenia.sdk.android.transport.common.TransportLayerProtocol
import com.rentenia.sdk.android.transport.gaia.GaiaRequestCreator
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.utils.GrpcHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class RpcTransportTest {

    /** The device's end of the socket: it keeps the header of each frame written and sends the replies it is given. */
    private class Device : IDataRequestor {
        /**
         * Replies pushed here reach the transport through observeData; a PublishSubject drops
         * anything pushed before the transport subscribes, which is why the fragment test waits
         * for hasObservers.
         */
        val incoming = PublishSubject.create<ByteArray>()
        /**
         * A copy-on-write list because the transport writes from the computation thread while the
         * test thread polls the size and reads entries.
         */
        val headers = CopyOnWriteArrayList<ByteArray>()
        /**
         * Written bytes go through IncomingFrame.input, which calls received with each frame's
         * data; its first four bytes are the header that reply() later reuses to address an answer
         * to the same request.
         */
        private val frames = object : IncomingFrame() {
            override fun received(data: ByteArray) {
                headers += data.copyOfRange(0, 4)
            }
        }
        /**
         * A BehaviorSubject created with true replays it to each subscriber, so the transport sees
         * an open socket as soon as it subscribes.
         */
        override val socketConnectionStateObservable: Observable<Boolean> = BehaviorSubject.createDefault(true)
        override fun init(reconnectOnlySocket: Boolean) {}
        override fun clear() {}
        override fun observeData(): Observable<ByteArray> = incoming
        /**
         * Synchronized so writes from different threads are fed to the one shared frame
         * reassembler one at a time.
         */
        @Synchronized
        override fun writeData(bytes: ByteArray) = frames.input(bytes)

        /**
         * Builds a reply for the request whose header was recorded. Copying first leaves the entry
         * in headers unchanged.
         */
        fun reply(header: ByteArray, final: Boolean, payload: ByteArray) {
            // The first header byte is replaced: (1 shl 2) is 0x04, or'd with 0x10 for a final
            // frame gives 0x14. Non-final frames keep 0x04, and the payload follows the header.
            val frame = header.copyOf().apply { this[0] = ((1 shl 2) or (if (final) 0x10 else 0)).toByte() } + payload
            incoming.onNext(OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, frame))
        }
    }

    /** The request creator, keeping the methods marked in use. */
    private class Creator : IGaiaRequestCreator by GaiaRequestCreator() {
        /**
         * A concurrent set because the transport adds and removes methods on its own threads while
         * the test reads the set.
         */
        val inUse: MutableSet<MethodDescription> = ConcurrentHashMap.newKeySet()
        override fun addMethodInUse(method: MethodDescription) {
            inUse += method
        }
        override fun removeMethodInUse(method: MethodDescription?) {
            // A null method is ignored, and removing a method that was never added leaves the set
            // unchanged.
            method?.let(inUse::remove)
        }
    }

    /** Runs the transport's work on one thread, in the order it is handed over. */
    private object OneThread : SchedulerProvider {
        /**
         * Trampoline runs each task at once on the calling thread, so this work never moves off
         * the thread that asked for it.
         */
        override val ioScheduler: Scheduler get() = Schedulers.trampoline()
        override val singleScheduler: Scheduler get() = Schedulers.trampoline()
        override val newThreadScheduler: Scheduler get() = Schedulers.trampoline()
        override val mainScheduler: Scheduler get() = Schedulers.trampoline()
        /**
         * Only computation moves work to another thread, the single RxJava thread, where tasks run
         * in the order queued; settle() relies on that order.
         */
        override fun computation(): Scheduler = Schedulers.single()
    }

    /** Waits until the transport's thread has handled what it was given. */
    private fun settle() = repeat(3) { Completable.complete().subscribeOn(Schedulers.single()).blockingAwait() }

    /**
     * Every request goes to the same service name; only the method and the body differ, and the
     * body defaults to an empty message.
     */
    private fun request(method: String, data: GeneratedMessageLite<*, *> = BosRpc.Empty.getDefaultInstance()) =
        RpcRequest(data, "bos.device.device", method)

    private val device = Device()
    private val creator = Creator()
    /**
     * Lazy, so the transport is built on first use, after device and creator exist. The first test
     * builds its own transport and never touches this one.
     */
    private val transport by lazy { RpcTransport(device, OneThread, GrpcHelper(RuntimeEnvironment.getApplication()), creator) }

    @Suppress("DEPRECATION")
    @Test
    fun aReplyThatArrivesDuringTheWriteIsReturned() {
        // The first byte 0x14 matches what reply() sets for a final frame; the array is expected
        // back byte for byte.
        val reply = byteArrayOf(0x14, 1, 2, 3, 9)
        // Delegates to device but emits the reply from inside writeData, so the answer arrives
        // before the write returns.
        val echo = object : IDataRequestor by device {
            override fun writeData(bytes: ByteArray) = device.incoming.onNext(OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, reply))
        }
        // Computation is made trampoline too, so the whole exchange runs on the test thread in one
        // call stack.
        val allOnOneThread = object : SchedulerProvider by OneThread {
            override fun computation(): Scheduler = Schedulers.trampoline()
        }
        val echoing = RpcTransport(echo, allOnOneThread, GrpcHelper(RuntimeEnvironment.getApplication()), creator)

        // Passes a composed frame rather than an RpcRequest; apart from its first byte, its header
        // bytes 1, 2, 3 are the same as the reply's.
        val result = echoing.getDataFromTheDevice(OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, byteArrayOf(0x10, 1, 2, 3))).test().awaitDone(1, TimeUnit.SECONDS)

        // single() fails unless exactly one value was emitted.
        assertEquals(reply.toList(), result.values().single().toList())
    }

    @Test
    fun aRequestThatTimesOutReleasesItsMethod() {
        // The device never replies, so the transport's own timeout must end the request within
        // five seconds.
        transport.getDataFromTheDevice(request("sys_info")).test()
            .awaitDone(5, TimeUnit.SECONDS)
            .assertError(TimeoutException::class.java)
        // Lets cleanup queued on the single thread run before the checks.
        settle()

        // Exactly one header means the request was written once and not resent after the timeout.
        assertEquals(1, device.headers.size)
        assertEquals(emptySet<MethodDescription>(), creator.inUse)
    }

    @Test
    fun anObservationDisposedBeforeItsFirstResponseReleasesItsMethod() {
        val observer = transport.observeIncomingData(request("mode_info", BosDeviceInfoRpc.ModeInfoRequest.getDefaultInstance())).test()
        // A recorded header shows the request was written; settle() then lets the transport's
        // queued work, including marking the method, finish before disposal.
        until { device.headers.isNotEmpty() }
        settle()

        observer.dispose()

        // Checked right after dispose, with no settle() in between.
        assertEquals(emptySet<MethodDescription>(), creator.inUse)
    }

    @Test
    fun fragmentsOfTwoRequestsAnsweredTogetherStayApart() {
        val sys = transport.getDataFromTheDevice(request("sys_info")).test()
        // Waiting for each header in turn makes headers[0] the system request and headers[1] the
        // battery request.
        until { device.headers.size == 1 }
        val batt = transport.getDataFromTheDevice(request("batt_info")).test()
        until { device.headers.size == 2 }
        // A reply pushed before the transport subscribes would be dropped by the PublishSubject.
        until { device.incoming.hasObservers() }
        settle()
        // Two messages with different fields, so their concatenated bytes show which fragment came
        // first.
        val sysFirst = BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosver("1.0.0").build().toByteArray()
        val sysLast = BosDeviceInfoRpc.SysInfoResponse.newBuilder().setBosrev("7").build().toByteArray()
        val battery = BosDeviceInfoRpc.BattInfoResponse.newBuilder()
            .addBattinfo(BosDeviceInfoRpc.BattInfo.newBuilder().setLevel(80)).build().toByteArray()

        // The system info comes in two frames, with the battery reply between them.
        device.reply(device.headers[0], final = false, payload = sysFirst)
        // Each reply is allowed to be handled before the next is pushed, so the arrival order is
        // fixed.
        settle()
        device.reply(device.headers[1], final = true, payload = battery)
        settle()
        device.reply(device.headers[0], final = true, payload = sysLast)

        // The system result is both fragments joined in arrival order, with the battery frame
        // between them kept out.
        assertEquals((sysFirst + sysLast).toList(), sys.awaitDone(2, TimeUnit.SECONDS).values().single().toList())
        assertEquals(battery.toList(), batt.awaitDone(2, TimeUnit.SECONDS).values().single().toList())
    }
}
