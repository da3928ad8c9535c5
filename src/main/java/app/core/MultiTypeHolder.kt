/*
 * Holds three untyped slots, first, second and flag, and a role code that decides what they mean,
 * so one class can act as several unrelated helpers. Constructors fill the slots for a role, and
 * methods cast them to the types that role expects. Calling a method on an instance built for a
 * different role fails at the cast. The roles cover type-constructor equivalence, scroll and fling
 * value mapping, request tracking, codec adapter creation, Bluetooth UUID choice, text selection
 * state, receiver unregistering, transport lifecycle callbacks posted to a sync context, and
 * subscription callbacks. Roles 14 and 15 use first as a collection or lock and second as lazily
 * filled state guarded by flag.
 */
package app.core

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelUuid
import android.os.Trace
import android.view.Surface
import app.adjust.SelectionAdjustment
import app.bluetooth.BluetoothSession
import app.bluetooth2.BluetoothUuids
import app.callbacks.ActionCallback
import app.checks.Checks
import app.codec.BufferEnqueuer
import app.codec.CodecAdapterFactory
import app.codec.CodecInfo
import app.codec.HandlerThreadSupplier
import app.codec.QueuedBufferEnqueuer
import app.codecadapter.AsyncCodecAdapter
import app.codecconfig.CodecConfiguration
import app.codecsync.CodecTask
import app.connection.ConnectionError
import app.consumers.HandleConsumer
import app.descriptors.MemberDeclaration
import app.descriptors.TypeParameterDeclaration
import app.devices.BluetoothConnector
import app.devices.PointerBatch
import app.disposables.NoOpDisposable
import app.enhancement.AnnotationPackages
import app.enhancement.Jsr305Settings
import app.enhancement.ReportLevel
import app.errors.FatalErrors
import app.handle.HandleMode
import app.lambdas.SwitchLambda
import app.layout.SelectionInfo
import app.layoutcoords.NodeCoordinates
import app.loudness.LoudnessController
import app.motion.FlingVelocity
import app.pointer.PointerEntry
import app.pointer.PointerIds
import app.queue.ActionTarget
import app.queue.QueuedAction
import app.reportlevel.ReportLevelGetter
import app.request.Request
import app.request.RequestStatus
import app.request.TrackedRequest
import app.resolve.DescriptorEquivalence
import app.scroll.ScrollConnection
import app.scrollsource.ScrollSources
import app.selection.CrossStatus
import app.selection.SelectionController
import app.subscriptions.SubscriptionHandle
import app.support.ErrorPlugins
import app.support.Strings
import app.system.BluetoothAdapters
import app.tasks.StateChangeTask
import app.text.TextSpan
import app.transport.ChannelHost
import app.transport.InUseTask
import app.transport.ListenerTask
import app.transport.PendingTransport
import app.transport.SubchannelHolder
import app.transport.TransportListener
import app.transport.TransportTask
import app.typecheck.TypeConstructorEquality
import app.types.TypeConstructor
import app.units.VelocityPacking
import app.uuid.UuidConsumer
import java.io.IOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ScheduledFuture

/**
 * Multi-purpose holder; [singletons] selects the role, and [first], [second] and [flag]
 * are interpreted according to that role.
 */
class MultiTypeHolder :
    ActionCallback,
    TransportListener,
    CodecAdapterFactory,
    ScrollConnection,
    TypeConstructorEquality {
    /**
     * Role code chosen by the constructor; the constructor itself branches on 14 and 15, and
     * toString branches on 5, 10 and 14.
     */
    val singletons: Int

    var first: Any? = null

    var second: Any? = null

    var flag: Boolean = false

    /**
     * Role 14 pairs a set backed by a WeakHashMap, whose entries can vanish once a request is no
     * longer referenced elsewhere, with a plain list that keeps strong references. Role 15 creates
     * a private lock object in first, which setFuture, enqueue and drainQueue synchronize on.
     */
    constructor(singletons: Int) {
        this.singletons = singletons
        when (singletons) {
            14 -> {
                first = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                second = ArrayList<Any?>()
            }
            15 -> first = Any()
        }
    }

    constructor(singletons: Int, first: Any?, second: Any?) {
        this.singletons = singletons
        this.first = first
        this.second = second
    }

    constructor(singletons: Int, first: Any?, second: Any?, flag: Boolean) {
        this.singletons = singletons
        this.flag = flag
        this.first = first
        this.second = second
    }

    constructor(first: Serializable?, second: Serializable?, flag: Boolean, singletons: Int) {
        this.singletons = singletons
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Role 5; flag is true when JSR-305 handling is disabled or the default annotation packages
     * report at IGNORE level.
     */
    constructor(settings: Jsr305Settings, reportLevelGetter: ReportLevelGetter) {
        singletons = 5
        first = settings
        second = reportLevelGetter
        flag = settings.disabled || reportLevelGetter.invoke(AnnotationPackages.DEFAULT) == ReportLevel.IGNORE
    }

    /**
     * Role 0 stores the application context rather than the given one; flag starts false, so
     * unregister does nothing until flag is set elsewhere.
     */
    constructor(context: Context, handler: Handler, listener: ReceiverListener) {
        singletons = 0
        first = context.applicationContext
        second = HandlerBroadcastReceiver(this, handler, listener)
    }

    constructor(connector: BluetoothConnector, device: BluetoothDevice) {
        singletons = 1
        flag = false
        first = connector
        second = device
    }

    /**
     * Role 12; flag starts true, which lets createCodec use the CodecTask enqueuer on SDK 36 and
     * above.
     */
    constructor(callbackThread: HandlerThreadSupplier, queueingThread: HandlerThreadSupplier) {
        singletons = 12
        first = callbackThread
        second = queueingThread
        flag = true
    }

    /**
     * Role 11 leaves first null until a span is assigned; flag starts true, so flushIfEnabled
     * commits until applySelection sees the range drift.
     */
    constructor(controller: SelectionController) {
        singletons = 11
        second = controller
        flag = true
    }

    /**
     * Role 7 keeps the transport in first and its holder in second; flag stays false until
     * onShutdown.
     */
    constructor(holder: SubchannelHolder, transport: PendingTransport) {
        singletons = 7
        second = holder
        flag = false
        first = transport
    }

    constructor(host: ChannelHost) {
        singletons = 8
        second = host
    }

    constructor(value: Any?) {
        singletons = 9
        first = value
    }

    /**
     * Identical constructors are equivalent at once. Otherwise only two type-parameter
     * declarations are compared further, passing flag and a SwitchLambda built from the member
     * declarations in first and second. Any other pair, such as a class against a type parameter,
     * is not equivalent.
     */
    override fun isEquivalent(
        c1: TypeConstructor,
        c2: TypeConstructor,
    ): Boolean {
        val equivalent: Boolean
        if (c1 == c2) {
            equivalent = true
        } else {
            val declaration1 = c1.declaration()
            val declaration2 = c2.declaration()
            if (declaration1 is TypeParameterDeclaration && declaration2 is TypeParameterDeclaration) {
                equivalent = DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent(
                    declaration1,
                    declaration2,
                    flag,
                    SwitchLambda(4, first as MemberDeclaration, second as MemberDeclaration),
                )
            } else {
                equivalent = false
            }
        }
        return equivalent
    }

    /**
     * The low 32 bits of available hold a float. Only a strictly positive value is passed through
     * the function in first, and the result is packed with zero in the high half. For example, a
     * low half of 2.0f and a doubling function give a low half of 4.0f. A disabled holder, a
     * non-matching source or a non-positive value yields 0L, which is also the packing of two zero
     * floats.
     */
    override fun mapPositiveFloat(
        consumed: Long,
        source: Int,
        available: Long,
    ): Long {
        val enabled = flag
        var result = 0L
        if (enabled && ScrollSources.matches(source, 1)) {
            // Masking keeps only the low half, so the high half of available never influences the
            // result.
            val bits = (available and 0xffffffffL).toInt()
            if (Float.fromBits(bits) > 0.0f) {
                val value = Float.fromBits(bits)
                val mapped = ((first as (Float) -> Float).invoke(value) as Number).toFloat()
                // Packs (0, mapped) as two raw float halves of a long.
                result = (0.0f.toRawBits().toLong() shl 32) or (mapped.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return result
    }

    /**
     * Mirror of mapPositiveFloat for strictly negative values; zero and positive values return 0L.
     */
    override fun mapNegativeFloat(
        source: Int,
        available: Long,
    ): Long {
        val enabled = flag
        var result = 0L
        if (enabled && ScrollSources.matches(source, 1)) {
            val bits = (available and 0xffffffffL).toInt()
            if (Float.fromBits(bits) < 0.0f) {
                val value = Float.fromBits(bits)
                val mapped = ((first as (Float) -> Float).invoke(value) as Number).toFloat()
                result = (0.0f.toRawBits().toLong() shl 32) or (mapped.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return result
    }

    /**
     * Scans the batch entries in order and stops at the first entry whose id matches. It returns
     * that entry's pressed state, or false when no entry matches.
     */
    fun hasEntry(pointerId: Long): Boolean {
        val entries = (second as PointerBatch).entries as ArrayList<*>
        val size = entries.size
        var found: Any? = null
        var index = 0
        while (index < size) {
            val candidate = entries[index]
            if (PointerIds.same((candidate as PointerEntry).id, pointerId)) {
                found = candidate
                break
            }
            index++
        }
        val entry = found as PointerEntry?
        return if (entry != null) entry.pressed else false
    }

    /**
     * A null request counts as already removed.
     */
    fun removeTarget(request: Request?): Boolean {
        if (request == null) {
            return true
        }
        // Both removals run before their results are combined, so the request leaves both
        // collections even if only one held it. The request is cleared only when at least one of
        // them contained it.
        val removedFromSet = (first as MutableSet<Any?>).remove(request)
        val removedFromList = (second as ArrayList<Any?>).remove(request)
        val removed = removedFromList || removedFromSet
        if (removed) {
            (request as TrackedRequest).clear()
        }
        return removed
    }

    /**
     * Creates the codec by name inside a trace section, chooses a buffer enqueuer, wraps the codec
     * in an adapter on the callback thread, then configures it.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer: BufferEnqueuer
            val flags: Int
            // When flag is set on SDK 36 or above, the CodecTask enqueuer is used with base flags
            // 4. Otherwise a queued enqueuer runs on the queueing thread with flags 0.
            if (flag && Build.VERSION.SDK_INT >= 36) {
                enqueuer = CodecTask(codec, 3)
                flags = 4
            } else {
                enqueuer = QueuedBufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
                flags = 0
            }
            adapter = AsyncCodecAdapter(
                codec,
                (first as HandlerThreadSupplier).get() as HandlerThread,
                enqueuer,
                configuration.loudnessController as LoudnessController?,
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            // Without an output surface, request a detached surface where supported.
            val configureFlags =
                if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported &&
                    Build.VERSION.SDK_INT >= 35
                ) {
                    // Adds the detached-surface bit; for example, base flags 4 become 12, and 0
                    // become 8.
                    flags or 8
                } else {
                    flags
                }
            AsyncCodecAdapter.initialize(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                configureFlags,
            )
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Copies the advertised UUIDs into a list through UuidConsumer. Without a Bluetooth adapter it
     * reports NO_BLUETOOTH to the connector's callback and does not connect.
     */
    fun handleDeviceUuids(
        context: Context,
        device: BluetoothDevice,
        uuids: Array<ParcelUuid>,
    ) {
        val uuidList: List<Any?>
        if (uuids.isEmpty()) {
            uuidList = ArrayList<Any?>()
        } else {
            val collected = ArrayList<Any?>()
            Arrays.stream(uuids).forEach(UuidConsumer(0, collected))
            uuidList = collected
        }
        val connector = first as BluetoothConnector
        val adapter: BluetoothAdapter? = BluetoothAdapters.fromContext(context)
        if (adapter == null) {
            (connector.callback as androidx.room.p_2).E(ConnectionError.NO_BLUETOOTH)
        } else {
            val session = connector.session as BluetoothSession
            // A session's preferred UUID wins. Otherwise PRIMARY is used if advertised, then
            // SECONDARY, and DEFAULT as the last resort. A device advertising only SECONDARY
            // therefore connects with SECONDARY.
            var uuid = session.preferredUuid
            if (uuid == null) {
                uuid = BluetoothUuids.PRIMARY_UUID
                if (!uuidList.contains(uuid)) {
                    uuid = BluetoothUuids.SECONDARY_UUID
                    if (!uuidList.contains(uuid)) {
                        uuid = BluetoothUuids.DEFAULT_UUID
                    }
                }
            }
            session.connect(adapter, device, uuid)
        }
    }

    /**
     * Compares raw offsets. For example, start 5 and end 2 give CROSSED, and equal offsets give
     * COLLAPSED.
     */
    fun getCrossState(): CrossStatus {
        val info = second as SelectionInfo
        val start = info.startOffset
        val end = info.endOffset
        return if (start < end) {
            CrossStatus.NOT_CROSSED
        } else if (start > end) {
            CrossStatus.CROSSED
        } else {
            CrossStatus.COLLAPSED
        }
    }

    /**
     * Commits the span held in first only while flag is still set; applySelection clears flag when
     * a new range no longer matches that span.
     */
    fun flushIfEnabled() {
        if (flag) {
            SelectionController.commit(
                second as SelectionController,
                first as TextSpan?,
            )
        }
    }

    /**
     * Loops over the list returned by Snapshots.copyOf instead of the live weak set. Complete
     * requests and those already in CLEARED status, read under the request's state lock, are
     * skipped.
     */
    fun cleanUpCompleted() {
        for (request in Snapshots.copyOf(first as Set<*>) as ArrayList<*>) {
            val tracked = request as TrackedRequest
            if (!tracked.isComplete()) {
                val cleared = synchronized(tracked.stateLock) {
                    tracked.status == RequestStatus.CLEARED
                }
                // Each remaining request is cleared. With flag false, printed as isPaused by
                // toString, it begins again at once. With flag true, it is held in the strong list
                // instead.
                if (!cleared) {
                    tracked.clear()
                    if (!flag) {
                        tracked.begin()
                        continue
                    }
                    (second as ArrayList<Any?>).add(tracked)
                }
            }
        }
    }

    /**
     * Resetting flag makes a second call a no-op instead of unregistering the same receiver twice.
     */
    fun unregister() {
        if (flag) {
            (first as Context).unregisterReceiver(second as HandlerBroadcastReceiver)
            flag = false
        }
    }

    /**
     * Under the lock in first, the future is stored only while flag is false; after flag is set,
     * later futures are ignored.
     */
    fun setFuture(future: ScheduledFuture<*>?) {
        synchronized(first!!) {
            if (!flag) {
                second = future
            }
        }
    }

    /**
     * Posts the in-use change to the holder's sync context instead of running it on the caller's
     * thread.
     */
    fun onInUse(inUse: Boolean) {
        val transport = first as PendingTransport
        val holder = second as SubchannelHolder
        val task = InUseTask(0, holder, transport, inUse)
        holder.syncContext.execute(task)
    }

    /**
     * Logs the status, then sets flag, which onTerminated checks, before posting the shutdown
     * task.
     */
    fun onShutdown(status: io.grpc.o0_2) {
        val holder = second as SubchannelHolder
        holder.logger.f(
            io.grpc.g_2.INFO,
            "{0} SHUTDOWN with {1}",
            (first as PendingTransport).logId(),
            SubchannelHolder.describeStatus(status),
        )
        flag = true
        val task = TransportTask(16, this, status)
        holder.syncContext.execute(task)
    }

    /**
     * Requires onShutdown to have run first. It then drops the transport from the registry under
     * its log id, and queues an in-use false update followed by a ListenerTask, in that order.
     */
    fun onTerminated() {
        Checks.checkState(
            "transportShutdown() must be called before transportTerminated().",
            flag,
        )
        val holder = second as SubchannelHolder
        val transport = first as PendingTransport
        holder.logger.f(io.grpc.g_2.INFO, "{0} Terminated", transport.logId())
        holder.registry.transports.remove(transport.logId().c)
        val task = InUseTask(0, holder, transport, false)
        val executor = holder.syncContext
        executor.execute(task)
        executor.execute(ListenerTask(this, 1))
    }

    /**
     * Calls d on the sync context before anything else, rejects a null state, then posts the state
     * change along with the picker.
     */
    fun onStateChanged(
        newState: io.grpc.o_2?,
        picker: io.grpc.h_2?,
    ) {
        val host = second as ChannelHost
        host.syncContext.d()
        Checks.checkNotNull(newState, "newState")
        val task = StateChangeTask(this, picker, newState, 16, false)
        host.syncContext.execute(task)
    }

    /**
     * After a failed onSubscribe sets flag, errors go to ErrorPlugins instead of the downstream
     * callback.
     */
    override fun onError(e: Throwable) {
        if (flag) {
            ErrorPlugins.onError(e)
            return
        }
        (first as ActionCallback).onError(e)
    }

    /**
     * Runs the consumer on the handle first. If it throws, the throwable goes to
     * FatalErrors.throwIfFatal, flag is set, the handle is disposed and the error reaches
     * downstream through NoOpDisposable. The downstream callback then never receives onSubscribe
     * with this handle.
     */
    override fun onSubscribe(handle: SubscriptionHandle) {
        val callback = first as ActionCallback
        try {
            (second as HandleConsumer).accept(handle)
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            flag = true
            handle.dispose()
            NoOpDisposable.error(e, callback)
            return
        }
        callback.onSubscribe(handle)
    }

    /**
     * Values arriving after a failed subscription are dropped.
     */
    override fun onSuccess(value: Any?) {
        if (flag) {
            return
        }
        (first as ActionCallback).onSuccess(value)
    }

    /**
     * Updates the selection through the controller. flag is cleared when the new range differs
     * from the span in first. The handle mode becomes Cursor for a collapsed range and Selection
     * otherwise, and the packed range is returned.
     */
    fun applySelection(
        coordinates: NodeCoordinates,
        position: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ): Long {
        val range = SelectionController.updateSelection(
            second as SelectionController,
            coordinates,
            position,
            isStartHandle,
            false,
            adjustment,
            false,
        )
        if (!TextSpan.matches(range, first as TextSpan?)) {
            flag = false
        }
        val mode = if (TextSpan.isCollapsed(range)) HandleMode.Cursor else HandleMode.Selection
        (second as SelectionController).setHandleMode(mode)
        return range
    }

    /**
     * Creates the queue lazily, and only under the lock in first, so concurrent callers never
     * create two queues.
     */
    fun enqueue(action: QueuedAction) {
        synchronized(first!!) {
            if ((second as ArrayDeque<*>?) == null) {
                second = ArrayDeque<Any?>()
            }
            (second as ArrayDeque<Any?>).add(action)
        }
    }

    /**
     * Keeps only the y component of the velocity, passes it to the suspend function in second, and
     * packs the result as (0, result).
     */
    override suspend fun computeScaledValue(velocity: Long): FlingVelocity {
        val y = FlingVelocity.y(velocity)
        val result = (second as suspend (Float) -> Any?).invoke(y)
        val packed = VelocityPacking.pack(0.0f, (result as Number).toFloat())
        return FlingVelocity(packed)
    }

    /**
     * flag marks a drain in progress, so a second caller returns at once and only one thread runs
     * actions. An absent queue also returns early.
     */
    fun drainQueue(target: ActionTarget) {
        synchronized(first!!) {
            if ((second as ArrayDeque<*>?) == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            // Each poll happens under the lock, but the action runs outside it, so actions can
            // enqueue more work without blocking. When the queue is empty, flag is cleared in that
            // same locked step, letting a later drainQueue call start again.
            val action = synchronized(first!!) {
                val next = (second as ArrayDeque<*>).poll() as QueuedAction?
                if (next == null) {
                    flag = false
                    return
                }
                next
            }
            action.run(target)
        }
    }

    /**
     * Only roles 5, 10 and 14 get custom text; role 10 also calls getCrossState, so it needs a
     * SelectionInfo in second.
     */
    override fun toString(): String {
        when (singletons) {
            5 -> {
                return "JavaTypeEnhancementState(jsr305=" + (first as Jsr305Settings) +
                    ", getReportLevelForAnnotation=" + (second as ReportLevelGetter) + ")"
            }

            10 -> {
                return "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + getCrossState() +
                    ", info=\n\t" + (second as SelectionInfo) + ")"
            }

            14 -> {
                // Reports the current size of the weak request set and flag as isPaused.
                return Strings.appendAndClose(
                    StringBuilder().append(super.toString()).append("{numRequests=")
                        .append((first as Set<*>).size).append(", isPaused="),
                    flag,
                    "}",
                )
            }

            else -> return super.toString()
        }
    }
}
